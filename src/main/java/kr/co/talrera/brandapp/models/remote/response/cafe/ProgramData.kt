/*
 * Holds one program record from a remote JSON response, with Gson matching each property to the
 * snake_case key in its SerializedName annotation. Every property is a nullable String, so counts
 * such as apply_cnt and limit_cnt and the various date fields arrive as raw text, and any
 * conversion is left to the code that reads them.
 */
package kr.co.talrera.brandapp.models.remote.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter defaults to null, a key missing from the JSON leaves its property null,
 * and callers must handle that case.
 */
data class ProgramData(
    @Expose
    @SerializedName("announced_dt")
    val announcedDt: String? = null,

    @Expose
    @SerializedName("apply_cnt")
    val applyCnt: String? = null,

    @Expose
    @SerializedName("apply_end_dt")
    val applyEndDt: String? = null,

    @Expose
    @SerializedName("apply_start_dt")
    val applyStartDt: String? = null,

    @Expose
    @SerializedName("attach_file_idx")
    val attachFileIdx: String? = null,

    @Expose
    @SerializedName("attach_file_path")
    val attachFilePath: String? = null,

    @Expose
    @SerializedName("company_nm")
    val companyNm: String? = null,

    @Expose
    @SerializedName("limit_cnt")
    val limitCnt: String? = null,

    @Expose
    @SerializedName("mcom_idx")
    val mcomIdx: String? = null,

    @Expose
    @SerializedName("program_address")
    val programAddress: String? = null,

    @Expose
    @SerializedName("program_idx")
    val programIdx: String? = null,

    @Expose
    @SerializedName("program_nm")
    val programNm: String? = null,

    @Expose
    @SerializedName("program_status_cd")
    val programStatusCd: String? = null,

    @Expose
    @SerializedName("program_type")
    val programType: String? = null,

    @Expose
    @SerializedName("program_type_nm")
    val programTypeNm: String? = null,

    @Expose
    @SerializedName("progress_end_dt")
    val progressEndDt: String? = null,

    @Expose
    @SerializedName("progress_start_dt")
    val progressStartDt: String? = null,

    @Expose
    @SerializedName("select_type")
    val selectType: String? = null
)
