/*
 * Same cd/msg/data envelope, except that data parses into the nested Info object.
 */
package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApiMultiConstValueResponse(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,
    @Expose
    @SerializedName("msg")
    var msg: String? = null,
    @Expose
    @SerializedName("data")
    var data: Info? = null
){

    /**
     * Maps upper-case JSON keys to Kotlin property names; every value stays a nullable string, so
     * callers must convert it themselves.
     */
    data class Info (
        @SerializedName("SRI_SLACK_TOKEN") val sriSlackToken: String? = null,
        @SerializedName("TALRERA_SENTRY_USE_YN") val talreraSentryUseYn: String? = null,
        @SerializedName("SRI_OBLERIA_DURATION") val adsShownTime: String? = null
    )
}
