/*
 * Exposes an AppConfig typed as subtype T, so callers need no cast.
 */
package kr.co.talrera.brandapp.framework.base.app

interface ConfigProvider<T : AppConfig> {

    fun appConfig(): T
}
