/*
 * Like Read but without msgNo, this carries the member, message kind and room of a Gson-decoded
 * socket message, and any absent key stays null.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReadAll(
    @Expose
    @SerializedName("memNo")
    val memNo: Long? = null,

    @Expose
    @SerializedName("msgKind")
    val msgKind: String? = null,

    @Expose
    @SerializedName("roomNo")
    val roomNo: Long? = null,
) : SubscribingMessage()
