/*
 * A composite initializer that runs each wrapped initializer in constructor order and logs each
 * one after it returns. An exception from one stops the rest.
 */
package kr.co.talrera.brandapp.libraries.framework.base.app

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class AppInitializerImpl(vararg initializers: AppInitializer) : AppInitializer {
    private val initializers: Array<out AppInitializer> = initializers

    override fun init(application: BaseApplication<*>) {
        initializers.forEach {
            it.init(application)
            DevLog.d("AppInitializerImpl initializers : $it")
        }
    }
}
