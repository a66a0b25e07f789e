/*
 * Holds a push message payload for Gson, with every field a nullable String that defaults to null.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.SerializedName

/**
 * Each annotation sets the JSON key, so device_token fills deviceToken, and a key missing from the
 * JSON leaves its field null.
 */
data class FCMPushModel (	@SerializedName("dataParam")	var dataParam : String? = null,
							@SerializedName("silent")		var silent : String? = null,
							@SerializedName("device_token")	var deviceToken : String? = null,
							@SerializedName("batchid")		var batchid : String? = null,
							@SerializedName("nt")			var nt : String? = null,
							@SerializedName("msg")			var msg : String? = null,
							@SerializedName("fUrl")			var fUrl : String? = null,
							@SerializedName("pUrl")			var pUrl : String? = null,
							@SerializedName("title")		var title : String? = null,
							@SerializedName("openWindow")	var openWindow : String? = null ,
							@SerializedName("login")		var login : String? = null
)
