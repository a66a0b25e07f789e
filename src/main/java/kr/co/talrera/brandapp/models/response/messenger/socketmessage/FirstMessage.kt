/*
 * Socket payload parsed by Gson, holding a header and a body string, both nullable and null by
 * default.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FirstMessage(
  @SerializedName("header") @Expose val header: String ?= null,
  @SerializedName("body") @Expose val body: String ?= null
)
