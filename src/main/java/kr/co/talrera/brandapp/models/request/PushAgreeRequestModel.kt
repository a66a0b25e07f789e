package kr.co.talrera.brandapp.models.request

/**
 * PUSH 설정 업데이트를 위한 요청 객체
 */
data class PushAgreeRequestModel(
    var push_all_yn:String? = null,
    var device_token:String? = null,
    var consumer_kind:String? = null
)
