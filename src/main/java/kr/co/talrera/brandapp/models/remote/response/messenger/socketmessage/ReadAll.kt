/*
 * Gson-mapped socket message with a member number, message kind and room number, but no message
 * number, unlike Read.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReadAll(
    @Expose @SerializedName("memNo")
    val memNo: Long? = null,

    @Expose @SerializedName("msgKind")
    val msgKind: String? = null,

    @Expose @SerializedName("roomNo")
    val roomNo: Long? = null

): SubscribingMessage()
