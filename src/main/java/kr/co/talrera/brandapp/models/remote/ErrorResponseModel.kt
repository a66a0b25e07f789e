package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.Expose

/**
 * 에러 처리 모델
 */
open class ErrorResponseModel {
    /**
     * 에러 코드
     */
    @Expose
    var code: String? = null
    /**
     * [code] - message
     */
    @Expose
    var message: String? = null
    /**
     * 에러 내용
     */
    @Expose
    var error: String? = null
}
