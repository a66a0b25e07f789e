/*
 * Like the device-info model, but with os_type in snake_case and extra nt and batchid fields;
 * every field defaults to null.
 */
package kr.co.talrera.brandapp.models.request

data class TpasRequestModel (

	var app_version: String? = null,
	var consumer_kind: String? = null,
	var device_id: String? = null,
	var device_model: String? = null,
	var device_token: String? = null,
	var device_version: String? = null,
	var os_type: String? = null,
	var nt: String? = null,
	var batchid: String? = null
)
