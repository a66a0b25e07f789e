/*
 * Holds a service-check reply with the "down_fl", "message" and "period" strings, each nullable
 * and null when absent.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ServiceCheckResponseModel(
        @SerializedName("down_fl")
        @Expose
        var downFl: String? = null,
        @SerializedName("message")
        @Expose
        var message: String? = null,
        @SerializedName("period")
        @Expose
        var period: String? = null
)
