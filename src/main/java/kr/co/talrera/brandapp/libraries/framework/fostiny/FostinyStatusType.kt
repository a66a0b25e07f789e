package kr.co.talrera.brandapp.libraries.framework.fostiny

/**
 * Each label is a server room status code. Codes 001 to 006 are also used by
 * MentoringChatStatusType.
 */
enum class FostinyStatusType(val label: String) {
    // 초기
    COUNSELOR_WAIT("CORSRM001"),
    USER_WAIT("CORSRM002"),
    // 대화 중
    CONVERSATION_BEFORE("CORSRM003"),
    CONVERSATION_ING("CORSRM004"),
    // 대화 종료
    CONVERSATION_FINISH("CORSRM005"),
    // 대화 생성 됨
    CREATE("CORSRM006"),
    // 결재 취소/대화장 시작 전
    CANCEL_PAYMENT_CONVERSATION_BEFORE("CORSRM007"),
    // 이탈 후 종료
    FINISHED_AFTER_BREAKAWAY("CORSRM008"),
    // 상담음성방 기간 만료
    EXPIRE_AUDIOROOM("CORSRM009"),
    // 노쇼강퇴
    FORCE_FINISH_NO_SHOW("CORSRM010"),
    // 이탈강퇴
    FORCE_FINISH_AFTER_BREAKWAY("CORSRM011"),
    // 이용완료 만료기간 강퇴
    FORCE_FINISH_AFTER_TIMEOUT("CORSRM012"),
    // 수동으로 강제 완료로 변경 시키는 경우
    FORCE_FINISH_ADMIN_PAGE("CORSRM013"),
    // 어드민으로 강제 환불 등 시킬 경우
    FORCE_REFUND("CORSRM014"),
    // 후결제 통화 중 끊었을 경우
    HANGUP_POSTPAYMENT("CORSRM015"),
}
