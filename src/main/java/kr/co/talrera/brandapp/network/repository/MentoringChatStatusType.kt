/*
 * Maps each mentoring chat room status to its code string, held in label.
 */
package kr.co.talrera.brandapp.network.repository

/**
 * 멘토링 채팅방 상태 타입
 */
enum class MentoringChatStatusType(
    val label: String
) {
    CREATE("CORSRM006"),
    MENTOR_WAIT("CORSRM001"),
    MENTEE_WAIT("CORSRM002"),
    CONVERSATION_BEFORE("CORSRM003"),
    CONVERSATION_ING("CORSRM004"),
    CONVERSATION_FINISH("CORSRM005")
}
