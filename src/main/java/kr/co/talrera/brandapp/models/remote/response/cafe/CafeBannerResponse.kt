/*
 * Wraps a cafe banner reply: the JSON key data is parsed into BannerData, with the cd and msg
 * strings beside it, all nullable.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeBannerResponse(
    @Expose @SerializedName("cd") val cd: String? = null,
    @Expose @SerializedName("data") val bannerData: BannerData? = null,
    @Expose @SerializedName("msg") val msg: String? = null
)
