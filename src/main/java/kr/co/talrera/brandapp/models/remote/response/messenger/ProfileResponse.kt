/*
 * Gson maps a profile reply: an envelope with a result code and message, and a payload holding
 * member, chat-hours, resume and company fields. The payload also turns company tags and company
 * kind into a display label. A nested model holds partnership certification details.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("cd") var cd: String? = null,
    @SerializedName("msg") var msg: String? = null,
    @SerializedName("data") var data: ProfileResponseModel? = null
) {
    /**
     * Every parameter has a default, so Gson can build the object with those defaults and leave
     * them for keys the reply lacks. An explicit JSON null can still be written into the non-null
     * fields.
     */
    data class ProfileResponseModel(
        @SerializedName("mem_no") var memNo: Int? = null,
        @SerializedName("mem_tp") var memTp: String? = null,
        @SerializedName("mem_st") var memSt: String? = null,
        @SerializedName("chtt_psbl_str_time") var chttPsblStrTime: String? = null,
        @SerializedName("chtt_psbl_end_time") var chttPsblEndTime: String? = null,
        @SerializedName("intd_cnnt") var intdCnnt: String? = null,
        @SerializedName("anwr_rt") var anwrRt: String? = null,
        @SerializedName("pril_nm") var prilNm: String? = null,
        @SerializedName("pril_phto_path") var prilPhtoPath: String? = null,
        @SerializedName("beng_nm") var bengNm: String? = null,
        @SerializedName("use_agre_dt") var useAgreDt: String? = null,
        @SerializedName("img_type") var imgType: String? = null,
        @SerializedName("pril_phto_full_path") var prilPhtoFullPath: String? = null,
        @SerializedName("res_idx") var resIdx: Int? = null,
        @SerializedName("res_edit_dt") var resEditDt: String? = null,
        @SerializedName("res_count") var resCount: Int? = null,
        @SerializedName("career") var career: Int? = null,
        @SerializedName("career_code") var careerCode: Int? = null,
        @SerializedName("open_status_code") var openStatsCode: Int? = null,
        @SerializedName("open_status") var openStatus: String? = null,
        @SerializedName("job_category_count") var jobCategoryCount: Int = 0,
        @SerializedName("main_job_category_name") var mainJobCategoryName: String? = null,
        @SerializedName("main_job_category_las_name") var mainJobCategoryLasName: String? = null,
        @SerializedName("mcom_idx") var mcomIdx: String? = null,
        @SerializedName("csn") var csn: String? = null,
        @SerializedName("company_nm") var company: String? = null,
        @SerializedName("company_cd") var companyCd: String? = null,   // 기업종류. 9파견 10헤드헌터
        @SerializedName("tel") var tel: String? = null,
        @SerializedName("recruit_count") var recruitCount: Int? = null,
        @SerializedName("logo_path") var logoPath: String? = null, // 회사로고
        @SerializedName("main_upjong") var mainUpjong: String? = null,
        @SerializedName("scale") var scale: String? = null,
        @SerializedName("address") var address: String? = null,
        @SerializedName("emply_count") var emplyCount: Long? = null,
        @SerializedName("company_tags") var companyTags: List<String> = emptyList()
    ) {
        // Example: tags ["tag002","tag009"] gives "파견·도급·대행". Tags ["tag002","tag100"] with
        // companyCd "10" gives "헤드헌터". No tags with companyCd null gives "".
        val companyTagText: String get() {
            val tags = listOf("tag002","tag003","tag009") // 파견 대행 도급 태그
            // The cast to a nullable list lets orEmpty absorb a null that Gson may have set
            // despite the non-null type.
            val currentTags = (companyTags as List<String>?).orEmpty()
            // && binds before ||, so companyCd "9" alone selects the label. An empty tag list
            // never matches the tag rule, because an empty list would pass the count check
            // vacuously.
            return if(currentTags.isNotEmpty() && currentTags.count { it in tags } == currentTags.size
                || companyCd == "9") {
                "파견·도급·대행"
            } else if (companyCd == "10") {
                "헤드헌터"
            } else {
                ""
            }
        }

        // Partnership certification with a start and end date, an email, and status and type codes
        // kept as strings.
        data class PartnershipCertifyInfoResponseModel(
            @SerializedName("end_dt") var endDt: String? = null,
            @SerializedName("mem_no") var memNo: Int? = null,
            @SerializedName("ptnsh_emil") var ptnshEmil: String? = null,
            @SerializedName("ptnsh_no") var ptnshNo: Int? = null,
            @SerializedName("ptnsh_st_cd") var ptnshStCd: String? = null,
            @SerializedName("ptnsh_tp_cd") var ptnshTpCd: String? = null,
            @SerializedName("start_dt") var startDt: String? = null,
        )
    }
}
