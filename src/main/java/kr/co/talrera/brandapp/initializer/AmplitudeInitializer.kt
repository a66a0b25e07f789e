/*
 * Starts Amplitude with the device advertising ID. The ID is read on an I/O thread, and the result
 * is handled on the main thread. There it is stored in prefDefault.adid and passed to
 * AmplitudeWrapper. Because of this, Amplitude starts only after init has returned.
 */
package kr.co.talrera.brandapp.initializer

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class AmplitudeInitializer @Inject constructor(
    private val prefDefault: PrefDefault,
    private val amplitudeWrapper: AmplitudeWrapper
) : AppInitializer {
    /**
     * Returns an empty string if the ID is null or the lookup throws, so the observable always
     * emits a value and the subscriber needs no error path.
     */
    private fun loadAdvertisingId(context: Context): String {
        return try {
            val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("CheckResult")
    override fun init(application: BaseApplication<*>) {
        DevLog.i("call : AmplitudeInitializer init")
        fetchAdvertisingIdObservable(application)
            .subscribe{ adid ->
                prefDefault.adid = adid
                amplitudeWrapper.initAmplitude(application, adid)
            }

    }

    private fun fetchAdvertisingIdObservable(context: Context): Observable<String> {
        return Observable
            .fromCallable<String> { loadAdvertisingId(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
