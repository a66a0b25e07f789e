/*
 * Gson fills this from a service-check reply, keeping "down_fl", "message" and "period" as
 * nullable strings.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceCheckResponseModel(
    @SerializedName("down_fl") @Expose var downFl: String? = null,
    @SerializedName("message") @Expose var message: String? = null,
    @SerializedName("period") @Expose var period: String? = null,
)
