/*
 * Gson model for the cafe QR app configuration reply, where an outer code and message wrap a
 * nested Data holding counts, hours, years, open and close times and QR expiry.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeQrAppConfigResponseModel(
    @SerializedName("cd")
    @Expose
    val cd: String? = null,
    @SerializedName("data")
    @Expose
    val data: Data? = null,
    @SerializedName("msg")
    @Expose
    val msg: String? = null
) {
    /**
     * Every field is nullable and stays null when its key is missing, so callers need their own
     * fallback; times and service end stay raw strings, unparsed here.
     */
    data class Data(
        @SerializedName("available_beverage_count")
        @Expose
        val availableBeverageCount: Int? = null,
        @SerializedName("available_entrance_count")
        @Expose
        val availableEntranceCount: Int? = null,
        @SerializedName("available_hours")
        @Expose
        val availableHours: Int? = null,
        @SerializedName("available_years")
        @Expose
        val availableYears: Int? = null,
        @SerializedName("cafe_close_at")
        @Expose
        val cafeCloseAt: String? = null,
        @SerializedName("cafe_open_at")
        @Expose
        val cafeOpenAt: String? = null,
        @SerializedName("qr_code_expire_seconds")
        @Expose
        val qrCodeExpireSeconds: Int? = null,
        @SerializedName("service_end")
        @Expose
        val serviceEnd: String? = null
    )
}
