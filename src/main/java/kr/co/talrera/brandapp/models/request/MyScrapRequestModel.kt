package kr.co.talrera.brandapp.models.request

/**
 * 스크랩 등록/삭제 요청 객체
 */
data class MyScrapRequestModel(
    var deviceToken:String? = null,
    var consumerKind:String? = null,
    var accessToken:String? = null,
    var recIdx:String? = null, //등록/삭제 하고자 하는 스크랩 아이디
)
