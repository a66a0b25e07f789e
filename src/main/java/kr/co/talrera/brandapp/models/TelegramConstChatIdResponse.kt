/*
 * Holds a Gson-parsed response whose cd, msg and data keys fill nullable strings, which stay null
 * when absent.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TelegramConstChatIdResponse(
    @SerializedName("cd")
    @Expose
    var cd: String? = null,

    @SerializedName("msg")
    @Expose
    var msg: String? = null,

    @SerializedName("data")
    @Expose
    var data: String? = null

)
