/*
 * Socket payload parsed by Gson, with a header, title and body, plus two buttons, each given by a
 * text field and a link field.
 */
package kr.co.talrera.brandapp.models.response.messenger.socketmessage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class AutoMsgTypeSuggest(
  @SerializedName("body") @Expose val body: String ?= null,
  @SerializedName("btnComLink") @Expose val btnComLink: String ?= null,
  @SerializedName("btnComTxt") @Expose val btnComTxt: String ?= null,
  @SerializedName("btnLink") @Expose val btnLink: String ?= null,
  @SerializedName("btnTxt") @Expose val btnTxt: String ?= null,
  @SerializedName("header") @Expose val header: String ?= null,
  @SerializedName("title") @Expose val title: String ?= null
)
