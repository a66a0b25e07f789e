/*
 * Starts the Airbridge SDK during application startup by handing the application to
 * AirbridgeWrapper.
 */
package kr.co.talrera.brandapp.initializer

import android.annotation.SuppressLint
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Part of the AppInitializer set; it keeps no state of its own.
 */
class AirbridgeInitializer @Inject constructor(
    private val airbridgeWrapper: AirbridgeWrapper
) : AppInitializer {

    @SuppressLint("CheckResult")
    override fun init(application: BaseApplication<*>) {
        DevLog.i("call : AirbridgeInitializer init")
        airbridgeWrapper.initAirbridge(application)
    }
}
