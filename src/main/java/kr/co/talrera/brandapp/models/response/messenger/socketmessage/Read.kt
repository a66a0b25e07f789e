/*
 * Carries the member, message kind, message number and room of a socket message decoded by Gson.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so missing JSON keys leave it null.
 */
data class Read(
    @Expose
    @SerializedName("memNo")
    val memNo: Long? = null,

    @Expose
    @SerializedName("msgKind")
    val msgKind: String? = null,

    @Expose
    @SerializedName("msgNo")
    val msgNo: Long? = null,

    @Expose
    @SerializedName("roomNo")
    val roomNo: Long? = null,
) : SubscribingMessage()
