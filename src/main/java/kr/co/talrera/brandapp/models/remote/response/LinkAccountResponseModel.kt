/*
 * Holds a Gson-parsed reply whose numeric cd and msg stay null when their JSON keys are absent.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LinkAccountResponseModel(
    @SerializedName("cd")

    @Expose

    var cd: Int? = null,

    @SerializedName("msg")

    @Expose

    var msg: String? = null
)
