/*
 * An abstract Application that must also supply a typed AppConfig, which initializers read through
 * appConfig().
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

import android.app.Application

abstract class BaseApplication<T : AppConfig> : Application(), ConfigProvider<T> {

    override fun onCreate() {
        super.onCreate()
    }
}
