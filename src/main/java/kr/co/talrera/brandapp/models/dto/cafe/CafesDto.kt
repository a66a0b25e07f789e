/*
 * Wraps a cafe-list response: a result code, a message and the CafeDataDto records.
 */
package kr.co.talrera.brandapp.models.dto.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so a key that is absent, including the data array, stays null.
 */
data class CafesDto(

    @Expose
    @SerializedName("cd")
    val cd: String? = null,

    @Expose
    @SerializedName("data")
    val cafeData: List<CafeDataDto>? = null,

    @Expose
    @SerializedName("msg")
    val msg: String? = null
)
