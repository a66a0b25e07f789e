/*
 * Holds a socket message payload parsed by Gson, whose only field, header, stays null when the
 * JSON omits it.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoMsgTypeCancel(
  @SerializedName("header") @Expose val header: String ?= null
)
