/*
 * Gson model of the profile payload that maps snake_case JSON keys onto camelCase properties.
 * Flags such as login_yn, has_profile and is_available_year stay raw strings, and mem_idx is the
 * only numeric field. Every property is nullable and defaults to null.
 */
package kr.co.talrera.brandapp.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CafeProfileProgramDto(
    @Expose
    @SerializedName("cafe_use_status")
    val cafeUseStatus: String? = null,

    @Expose
    @SerializedName("login_yn")
    val loginYn: String? = null,

    @Expose
    @SerializedName("mem_gb")
    val memGb: String? = null,

    @Expose
    @SerializedName("mem_idx")
    val memIdx: Int? = null,

    @Expose
    @SerializedName("user_nm")
    val userNm: String? = null,

    @Expose
    @SerializedName("has_profile")
    val hasProfile: String? = null,

    @Expose
    @SerializedName("is_available_year")
    val isAvailableYear: String? = null,
)
