package kr.co.talrera.brandapp.models.remote.response.cafe

/**
 * Each profile state is defined only by its trailing comment; Else covers any other case.
 */
enum class CafeProfileState {
    NotLoggedIn, // 방문자
    CompanyMember, // 기업회원
    HasNotProfile, // 개인프로필 미등록자
    IsNotAvailableYear, // 지원가능년차 미충족자
    BeforeApply, //지원 전
    ApplyReady, // 지원 완료 (결과 미확인)
    ApplyReject, // 지원 완료 : 결과 (확인) : 불합격
    ApplyApproval, // 지원 완료 : 결과 (확인) : 합격
    Else

}
