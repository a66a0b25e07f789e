package kr.co.talrera.brandapp.libraries.framework.mentoring

/**
 * Labels reuse FostinyStatusType codes; declaration order differs, so don't rely on ordinal.
 */
enum class MentoringChatStatusType(val label: String) {
    // 대화 생성 됨
    CREATE("CORSRM006"),
    // 초기
    MENTOR_WAIT("CORSRM001"),
    MENTEE_WAIT("CORSRM002"),
    // 대화 중
    CONVERSATION_BEFORE("CORSRM003"),
    CONVERSATION_ING("CORSRM004"),
    // 대화 종료
    CONVERSATION_FINISH("CORSRM005"),
}
