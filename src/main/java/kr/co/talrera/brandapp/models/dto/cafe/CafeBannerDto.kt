/*
 * The envelope of the cafe banner response: cd and msg strings plus the BannerDataDto under the
 * JSON key data, each null when absent.
 */
package kr.co.talrera.brandapp.models.dto.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeBannerDto(
    @field:Expose
    @field:SerializedName("cd")
    val cd: String? = null,
    @field:Expose
    @field:SerializedName("data")
    val bannerData: BannerDataDto? = null,
    @field:Expose
    @field:SerializedName("msg")
    val msg: String? = null
)
