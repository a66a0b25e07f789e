/*
 * Exposes the app's configuration, typed to the concrete AppConfig subclass.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

interface ConfigProvider<T : AppConfig> {
    fun appConfig(): T
}
