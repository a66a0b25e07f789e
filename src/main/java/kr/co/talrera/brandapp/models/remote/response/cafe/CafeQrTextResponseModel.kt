/*
 * Maps a cd/msg/data JSON response whose data object holds the QR text and its created_at value,
 * all as nullable strings.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeQrTextResponseModel(
    @Expose
    @SerializedName("cd")
    var cd: String? = null,

    @Expose
    @SerializedName("msg")
    var msg: String? = null,

    @Expose
    @SerializedName("data")
    var `data`: Data? = null,
) {
    /**
     * Maps the qr_text and created_at keys onto Kotlin names; a missing key leaves the field null.
     */
    data class Data(
        @Expose
        @SerializedName("qr_text")
        var qrText: String? = null,

        @Expose
        @SerializedName("created_at")
        var createdAt: String? = null,
    )
}
