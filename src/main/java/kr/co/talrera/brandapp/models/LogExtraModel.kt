/*
 * Holds one process-wide set of mutable login counters and session identifiers. Each one is tagged
 * for Gson under a fixed JSON key. Because it is an object, every reader and writer shares the
 * same values.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

object LogExtraModel {
    @Expose
    @SerializedName("social_kakao")
    var socialKakao = 0

    @Expose
    @SerializedName("social_naver ")
    var socialNaver = 0

    @Expose
    @SerializedName("social_facebook")
    var socialFacebook = 0

    @Expose
    @SerializedName("social_apple")
    var socialApple = 0

    @Expose
    @SerializedName("social_google")
    var socialGoogle = 0

    @Expose
    @SerializedName("login_view_total_count ")
    var loginViewTotalCount = 0

    @Expose
    @SerializedName("login_view_current_count ")
    var loginViewCurrentCount = 0

    @Expose
    @SerializedName("user_id")
    var userId = ""

    @Expose
    @SerializedName("sessionid_api")
    var sessionidApi = ""

    @Expose
    @SerializedName("sessionid_web")
    var sessionidWeb = ""
}
