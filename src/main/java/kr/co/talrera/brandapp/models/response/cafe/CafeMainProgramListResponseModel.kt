/*
 * Holds the cafe program list response as Gson reads it from JSON: a response code, a message and
 * a list of program entries. Each property is bound to its snake_case JSON key by SerializedName.
 * Expose only takes effect when the Gson instance is built to skip fields without it. Every
 * constructor parameter defaults to null, so Kotlin generates a no-argument constructor; Gson can
 * then create the object and leave any key missing from the JSON as null.
 */
package kr.co.talrera.brandapp.models.response.cafe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// 카페 프로그램 목록
data class CafeMainProgramListResponseModel(
        // 응답코드
        @SerializedName("cd") @Expose val cd: String? = null,
        // 필요 데이터
        @SerializedName("data") @Expose val data: List<Data>? = null,
        // 응답메세지
        @SerializedName("msg") @Expose val msg: String? = null
) {
        /**
         * One program entry in the data list. Every value is kept as a String, including counts,
         * indexes and dates. Comparing applyCnt with limitCnt, or ordering by applyStartDt and
         * applyEndDt, therefore needs parsing by the caller. A key that is absent or null in the
         * JSON leaves its property null.
         */
        data class Data(
                // 발표 날짜
                @SerializedName("announced_dt") @Expose val announcedDt: String? = null,
                // 신청 인원
                @SerializedName("apply_cnt") @Expose val applyCnt: String? = null,
                // 신청 마감 날짜
                @SerializedName("apply_end_dt") @Expose val applyEndDt: String? = null,
                // 신청 시작 날짜
                @SerializedName("apply_start_dt") @Expose val applyStartDt: String? = null,
                // 프로그램 사진 파일 index
                @SerializedName("attach_file_idx") @Expose val attachFileIdx: String? = null,
                // 프로그램 사진 파일 경로
                @SerializedName("attach_file_path") @Expose val attachFilePath: String? = null,
                // 회사명
                @SerializedName("company_nm") @Expose val companyNm: String? = null,
                // 제한 인원
                @SerializedName("limit_cnt") @Expose val limitCnt: String? = null,
                // 회사 index
                @SerializedName("mcom_idx") @Expose val mcomIdx: String? = null,
                // 프로그램 위치
                @SerializedName("program_address") @Expose val programAddress: String? = null,
                // 프로그램 index
                @SerializedName("program_idx") @Expose val programIdx: String? = null,
                // 프로그램이름
                @SerializedName("program_nm") @Expose val programNm: String? = null,
                // 프로그램 상태 코드
                @SerializedName("program_status_cd") @Expose val programStatusCd: String? = null,
                // 프로그램 기준
                @SerializedName("program_type") @Expose val programType: String? = null,
                // 프로그램 기준 이름
                @SerializedName("program_type_nm") @Expose val programTypeNm: String? = null,
                // 프로그램 진행 마감 날짜
                @SerializedName("progress_end_dt") @Expose val progressEndDt: String? = null,
                // 프로그램 진행 시작 날짜
                @SerializedName("progress_start_dt") @Expose val progressStartDt: String? = null,
                // 선발 타입
                @SerializedName("select_type") @Expose val selectType: String? = null
        )
}
