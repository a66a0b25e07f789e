/*
 * Wraps the Amplitude client: initAmplitude configures and stores ampClient, and every other
 * method returns silently until that has happened. The stored member index serves as the Amplitude
 * user id, null when blank, and refreshAmplitudeClientUserId re-reads it after login state
 * changes. When Amplitude reports a device id, it is copied into the current Airbridge user as an
 * alias.
 */
package kr.co.talrera.brandapp.common.amplitude

import androidx.compose.runtime.internal.StabilityInferred
import co.ab180.airbridge.Airbridge
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.amplitude.api.TrackingOptions
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class AmplitudeWrapperImpl @Inject constructor(private val resourceProvider: ResourceProvider, private val prefDefault: PrefDefault): AmplitudeWrapper {

    lateinit var ampClient: AmplitudeClient

    override fun amplitudeUserProperty(name: String, value: String) {
        if(!::ampClient.isInitialized) return //Amplitude 초기화 호출 없이 이벤트 사용시 방어 코드.

        val identify = Identify()
        identify.set(name, value)

        ampClient.identify(identify)
    }

    override fun initAmplitude(application: BaseApplication<*>, adid:String) {
        val userId = prefDefault.memIdx.let { if(it.isNotBlank()) it else null }

        DevLog.i("App initAmplitude() << $userId")

        //초기화 순서는 다음과 같이 맞춘다.
        //1. Amplitude 인스턴스 설정
        //2. Amplitude 트래킹 설정

        //디바이스 ID 가 준비되면 amplitude_device_id 값을 앰플리튜드에서 가져와서 에어브릿지 사용자 alias 로 설정한다.

        val ampClientInitSetBuilder = Amplitude.getInstance().setTrackingOptions(
            TrackingOptions().disableAdid()
        ).trackSessionEvents(true)
            .disableLocationListening()
            .initialize(application, resourceProvider.getString(R.string.amplitude_api_key))

        if (adid.isNotBlank()) {
            ampClientInitSetBuilder.identify(Identify().set("ADID", adid)) //ADID 를 사용자 속성으로 설정한다.
        }

        // ampClient is assigned only here, after initialize, which is what the isInitialized
        // guards in the other methods rely on.
        ampClient = ampClientInitSetBuilder
            .setUserId(userId)
            .enableForegroundTracking(application)
            .setDeviceIdCallback {
                //Amplitude deviceID 를 Airbridge 와 동기화
                linkDeviceIdToAirbridge(it)
            }
    }

    override fun refreshAmplitudeClientUserId() {
        if(!::ampClient.isInitialized) return
        val userId = prefDefault.memIdx.let { if(it.isNotBlank()) it else null }
        ampClient.setUserId(userId)

        // When the user id becomes null, a new device id is generated, so later anonymous events
        // are not linked to the previous device id.
        if(userId == null) {
            ampClient.regenerateDeviceId()
        }
    }

    override fun setLogEvent(name: String, jsonObject: JSONObject) {
        if(!::ampClient.isInitialized) return //Amplitude 초기화 호출 없이 이벤트 사용시 방어 코드.
        ampClient.logEvent(name, jsonObject)
    }

    override fun amplitudeUserProperty(identify: Identify) {
        if(!::ampClient.isInitialized) return
        ampClient.identify(identify)
    }

    companion object {

        private fun linkDeviceIdToAirbridge(deviceId: String) {
            // The alias value is read back from Amplitude.getInstance(), the same default instance
            // that initAmplitude configured.
            Airbridge.getCurrentUser().setAlias("amplitude_device_id", Amplitude.getInstance().deviceId)
        }
    }
}
