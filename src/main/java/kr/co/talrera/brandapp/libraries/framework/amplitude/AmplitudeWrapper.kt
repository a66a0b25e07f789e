/*
 * Declares an analytics wrapper that is set up once with the application and an adid. It logs
 * named events with JSON properties and sets user properties one by one or through an Identify.
 */
package kr.co.talrera.brandapp.libraries.framework.amplitude

import com.amplitude.api.Identify
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication
import org.json.JSONObject

interface AmplitudeWrapper {
    fun initAmplitude(application: BaseApplication<*>, adid: String)

    fun setLogEvent(name: String, jsonObject: JSONObject)

    fun amplitudeUserProperty(name: String, value: String)

    fun amplitudeUserProperty(identify: Identify)

    fun refreshAmplitudeClientUserId()
}
