/*
 * Gson fills these nullable strings from the JSON keys cd, msg and set_samesite; a key absent from
 * the body leaves its default null.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetDeviceInfoResponseModel(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,

    @Expose
    @SerializedName("msg")
    var msg: String? = null,

    @Expose
    @SerializedName("set_samesite")
    var setSamesite: String? = null,
)
