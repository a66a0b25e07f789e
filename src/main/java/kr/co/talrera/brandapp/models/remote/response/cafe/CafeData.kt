package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 카페 장소 정보
 */
data class CafeData(
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("address_details") val addressDetails: String? = null,
    @Expose @SerializedName("attach_file_idx") val attachFileIdx: String? = null,
    @Expose @SerializedName("attach_file_path") val attachFilePath: String? = null,
    @Expose @SerializedName("convenient_facility") val convenientFacility: String? = null,
    @Expose @SerializedName("holidays") val holidays: String? = null,
    @Expose @SerializedName("new_address_f1") val newAddressF1: String? = null,
    @Expose @SerializedName("open_time") val openTime: String? = null,
    @Expose @SerializedName("place_idx") val placeIdx: String? = null,
    @Expose @SerializedName("place_nm") val placeNm: String? = null,
    @Expose @SerializedName("place_status_cd") val placeStatusCd: String? = null,
    @Expose @SerializedName("tag") val tag: String? = null,
    @Expose @SerializedName("tel") val tel: String? = null,
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("zipcode") val zipcode: String? = null
)
