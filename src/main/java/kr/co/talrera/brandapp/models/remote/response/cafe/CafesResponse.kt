/*
 * Maps a cd/msg/data JSON response; data is read into cafeData, a list that stays empty when the
 * key is missing.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafesResponse(
    @Expose
    @SerializedName("cd")
    val cd: String? = null,

    @Expose
    @SerializedName("data")
    val cafeData: List<CafeData> = listOf(),

    @Expose
    @SerializedName("msg")
    val msg: String? = null,
)
