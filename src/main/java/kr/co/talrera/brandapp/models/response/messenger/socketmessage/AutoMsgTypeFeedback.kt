/*
 * Socket payload parsed by Gson, with a title and a body, each left null when the JSON omits it.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AutoMsgTypeFeedback(
  @SerializedName("body") @Expose val body: String ?= null,
  @SerializedName("title") @Expose val title: String ?= null
)
