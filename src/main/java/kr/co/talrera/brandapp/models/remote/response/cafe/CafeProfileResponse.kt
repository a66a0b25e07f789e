package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 카페 프로그램 프로파일 응답 클래스
 */
data class CafeProfileResponse(
    @Expose @SerializedName("cd") val cd: String? = null,
    @Expose @SerializedName("data") val cafeProgram: CafeProgram? = null,
    @Expose @SerializedName("msg") val msg: String? = null
)
