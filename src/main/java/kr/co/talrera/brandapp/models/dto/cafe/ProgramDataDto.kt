/*
 * Holds one program record decoded from JSON by Gson, keeping every value, including counts, dates
 * and indexes, as a nullable string that callers must parse themselves.
 */
package kr.co.talrera.brandapp.models.dto.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProgramDataDto(
    @SerializedName("announced_dt")
    @Expose
    val announcedDt: String? = null,
    @SerializedName("apply_cnt")
    @Expose
    val applyCnt: String? = null,
    @SerializedName("apply_end_dt")
    @Expose
    val applyEndDt: String? = null,
    @SerializedName("apply_start_dt")
    @Expose
    val applyStartDt: String? = null,
    @SerializedName("attach_file_idx")
    @Expose
    val attachFileIdx: String? = null,
    @SerializedName("attach_file_path")
    @Expose
    val attachFilePath: String? = null,
    @SerializedName("company_nm")
    @Expose
    val companyNm: String? = null,
    @SerializedName("limit_cnt")
    @Expose
    val limitCnt: String? = null,
    @SerializedName("mcom_idx")
    @Expose
    val mcomIdx: String? = null,
    @SerializedName("program_address")
    @Expose
    val programAddress: String? = null,
    @SerializedName("program_idx")
    @Expose
    val programIdx: String? = null,
    @SerializedName("program_nm")
    @Expose
    val programNm: String? = null,
    @SerializedName("program_status_cd")
    @Expose
    val programStatusCd: String? = null,
    @SerializedName("program_type")
    @Expose
    val programType: String? = null,
    @SerializedName("program_type_nm")
    @Expose
    val programTypeNm: String? = null,
    @SerializedName("progress_end_dt")
    @Expose
    val progressEndDt: String? = null,
    @SerializedName("progress_start_dt")
    @Expose
    val progressStartDt: String? = null,
    @SerializedName("select_type")
    @Expose
    val selectType: String? = null
)
