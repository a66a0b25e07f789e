/*
 * Groups device identity, push token, OS, app version and notification fields as mutable nullable
 * strings, all defaulting to null.
 */
package kr.co.talrera.brandapp.models.request

data class SetDeviceInfoRequestModel (

	var device_id: String? = null,
	var device_token: String? = null,
	var consumer_kind: String? = null,
	var osType: String? = null,
	var device_version: String? = null,
	var app_version: String? = null,
	var device_model: String? = null,
	var feature_notification: String? = null
)
