/*
 * Starts Braze through BrazeWrapper and then switches it on or off, depending on whether
 * PrefDefault holds a member index. Only the value present at startup decides this here.
 */
package kr.co.talrera.brandapp.initializer

import android.annotation.SuppressLint
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class BrazeInitializer @Inject constructor(
    private val prefDefault: PrefDefault,
    private val brazeWrapper: BrazeWrapper) : AppInitializer {

    @SuppressLint("CheckResult")
    override fun init(application: BaseApplication<*>) {
        DevLog.i("call : BrazeInitializer init")
        // Initialisation comes first, so the enable or disable call always acts on an SDK that has
        // already started.
        brazeWrapper.initBraze(application)

        // disabled while no member index is stored
        if (prefDefault.memIdx.isEmpty()) brazeWrapper.disable(application) else brazeWrapper.enable(application)
    }
}
