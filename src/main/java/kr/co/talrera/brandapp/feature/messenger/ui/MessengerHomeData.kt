package kr.co.talrera.brandapp.feature.messenger.ui

import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse

/**
 * 메신저 홈(대쉬보드 등) 화면 데이터. GetRoomListResponse.Data 의 값과 블랙리스트 조회 결과를 담는다.
 */
data class MessengerHomeData(
    val agreePolicy: Boolean? = null,
    val checkBlackList: Boolean? = null,
    val totalPages: Int? = null,
    val totalRooms: Int? = null,
    val resumeOpenStatusCode: Int? = null,
    val suggestReadyCount: Int? = null,
    val suggestCompleteCount: Int? = null,
    val suggestTotalCount: Int? = null,
    val memTp: String? = null,
    var blackList: GetProfileBlacklistResponse.Data? = null
)
