/*
 * Socket message parsed by Gson, a SubscribingMessage subtype, carrying a nullable member number,
 * room number and message kind.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemStateChange(
  @SerializedName("memNo") @Expose val memNo: Long ?= null,
  @SerializedName("msgKind") @Expose val msgKind: String ?= null,
  @SerializedName("roomNo") @Expose val roomNo: Long ?= null
): SubscribingMessage()
