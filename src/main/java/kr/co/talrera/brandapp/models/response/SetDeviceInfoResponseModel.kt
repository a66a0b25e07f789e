/*
 * Gson fills this from a device-info reply, and "cd", "msg" and "set_samesite" all arrive as
 * nullable, unparsed strings.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetDeviceInfoResponseModel(
    @SerializedName("cd") @Expose var cd: String? = null,
    @SerializedName("msg") @Expose var msg: String? = null,
    @SerializedName("set_samesite") @Expose var setSamesite: String? = null,
)
