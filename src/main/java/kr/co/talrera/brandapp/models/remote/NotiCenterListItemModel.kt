package kr.co.talrera.brandapp.models.remote

import java.util.Date

/**
 * 알림함 아이템 데이터 클래스
 */
data class NotiCenterListItemModel(
    var id: Long = 0,
    var title: String,
    var msg: String,
    var dateTimeString: String,
    var dateTime: Date,
    var url: String = "",
    var read: Boolean = true,
    var category: NotiCenterCategory = NotiCenterCategory.All,
    var icon: Int,             // 목록 아이템 아이콘 뷰 이미지 리소스 값
    var isBrazePush: Boolean = false) {
}
