package kr.co.talrera.brandapp.models.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *  LogExtraModel
 *
 *  - 로깅 시 추가로 넘길 때 사용하는 extra data 클래스
 */
object LogExtraModel {
    // [로그인 화면] 현재 뷰 페이져 페이지
    @Expose
    @SerializedName("login_view_current_count ")
    var loginViewCurrentCount: Int = 0

    // [로그인 화면] 총 뷰 페이져 페이지
    @Expose
    @SerializedName("login_view_total_count ")
    var loginViewTotalCount: Int = 0

    // [로그인] 소셜 - 애플
    @Expose
    @SerializedName("social_apple")
    var socialApple: Int = 0

    // [로그인] 소셜 - 페이스북
    @Expose
    @SerializedName("social_facebook")
    var socialFacebook: Int = 0

    // [로그인] 소셜 - 구글
    @Expose
    @SerializedName("social_google")
    var socialGoogle: Int = 0

    // [로그인] 소셜 - 카카오
    @Expose
    @SerializedName("social_kakao")
    var socialKakao: Int = 0

    // [로그인] 소셜 - 네이버
    @Expose
    @SerializedName("social_naver ")
    var socialNaver: Int = 0

    // 유저 아이디
    @Expose
    @SerializedName("user_id")
    var userId = ""

    // 실제 사용중인 세션 아이디 api값
    @Expose
    @SerializedName("sessionid_api")
    var sessionidApi = ""

    // 실제 사용중인 세션 아이디 web값
    @Expose
    @SerializedName("sessionid_web")
    var sessionidWeb = ""
}
