/*
 * Holds shared constants for push handling: notification type values, a chat group name, the
 * summary id, the channel id, and the extra keys used to pass reply text, room number and
 * notification id in Intents.
 */
package kr.co.talrera.brandapp.push

/**
 * FCM 관련 상수
 */
class FCMContract {
    companion object {
        const val callingCounSelor = "calling_counselor"
        const val ntRealTimeMessenger = "msg_talentpool_rt"
        const val ntUnreadMessage = "msg_talentpool_unread"
        const val ntSuggest = "talentpool_proposal"
        const val notificationGroupNameChat = "push:chat"
        const val notificationIdSummary = -1

        const val notificationChannelIdAll = "all"

        //Intent에 담아 보내는 데이터 키
        const val keyTextReply = "key_text_reply"
        const val keyRoomNo = "key_room_no"
        const val keyNotificationId = "key_notification_id"


        // 로그아웃
        const val remoteLogout = "remote_logout"
    }
}
