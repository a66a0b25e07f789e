/*
 * Holds a test push payload of nullable String fields, which Gson maps to JSON keys such as
 * device_token and actions.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a var that defaults to null, so callers can build it empty and set only the keys
 * they need.
 */
data class FcmTestPushModel (
							@SerializedName("device_token")	var deviceToken : String? = null,
							@SerializedName("from")			var from : String? = null,
							@SerializedName("title")		var title : String? = null,
							@SerializedName("msg")			var msg : String? = null,
							@SerializedName("pUrl")			var pUrl : String? = null,
							@SerializedName("fUrl")			var fUrl : String? = null,
							@SerializedName("nt")			var nt : String? = null ,
							@SerializedName("batchid")		var batchid : String? = null,
							@SerializedName("actions")		var actions : String? = null
)
