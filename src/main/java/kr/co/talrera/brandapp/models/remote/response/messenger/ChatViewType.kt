package kr.co.talrera.brandapp.models.remote.response.messenger

/**
 * Entries with the My prefix are messages from this user and entries with the Others prefix come
 * from the other member.
 */
enum class ChatViewType {
    MyText, // 나 메시지
    OthersText, // 상대방 메시지

    System, // 회사명 라벨 (시스템)

    OthersSuggest, //상대방 제안서
    OthersFeedback, //상대방 피드백
    OthersCancel, //상대방 취소

    MySuggest, //나의 제안서
    MyFeedback, //나의 피드백
    MyCancel, //나의 취소

    FirstGreeting // 인삿말
}
