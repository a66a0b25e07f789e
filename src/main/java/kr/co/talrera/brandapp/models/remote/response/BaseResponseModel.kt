/*
 * Holds only a response's cd and msg pair, both null when the keys are absent.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BaseResponseModel(
    @SerializedName("cd")
    @Expose
    var cd: String? = null,

    @SerializedName("msg")
    @Expose
    var msg: String? = null
)
