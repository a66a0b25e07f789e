/*
 * Wraps a program-list response: a result code, a message and the program entries.
 */
package kr.co.talrera.brandapp.models.dto.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The list and each of its entries may be null, and null defaults let Gson construct it.
 */
data class CafeProgramDto(

    @Expose
    @SerializedName("cd")
    val cd: String? = null,

    @Expose
    @SerializedName("data")
    val programData: List<ProgramDataDto?>? = null,

    @Expose
    @SerializedName("msg")
    val msg: String? = null
)
