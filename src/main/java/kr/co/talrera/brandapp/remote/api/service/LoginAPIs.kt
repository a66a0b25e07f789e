package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.PersistResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginAPIs {

    /**
     * 자동로그인
     * @url /app/auto-login
     * @param device_id         디바이스 아이디
     * @param device_token      디바이스 토큰(fcm)
     * @param consumer_kind     컨슈머 타입
     * @param access_token      엑세스 토큰
     * @param app_version       앱 버전
     */
    @FormUrlEncoded
    @POST("/app/auto-login")
    fun autoLoginResponse(
            @Field("device_id") device_id: String?,
            @Field("device_token") device_token: String?,
            @Field("consumer_kind") consumer_kind: String?,
            @Field("access_token") access_token: String?,
            @Field("app_version") app_version: String?
    ): Observable<AutoLoginResponseModel>

    /**
     * 로그인
     * @url /app/login
     * @param device_id                 디바이스 아이디
     * @param device_token              디바이스 토큰(fcm)
     * @param consumer_kind             컨슈머 타입
     * @param uid                       회원정보 - 아이디
     * @param upw                       회원정보 - 비밀번호
     * @param mem_gb                    회원정보 - 기업회원, 개인회원 구분
     * @param auto_login                회원정보 - 자동로그인 여부 (true, false)
     * @param osType                    os 타입
     * @param app_version               앱 버전
     * @param feature_notification      필수공지
     * @param provider                  sns 타입 (A : default, K : 카카오, N : 네이버, F : 페이스북, A : 앱등록)
     * @param access_token              엑세스 토큰
     * @param check_add_info            추가정보 입력 체크 (Y : 추가로 정보입력 해야되는 값을 존재할 경우, 기타 : 데이터 반환 안함)
     * @param ceo_nm                    회원정보 - 대표자명 (앱등록시 필요 추가정보값)
     * @param csn                       회원정보 - 기업번호 (앱등록시 필요 추가정보값)
     */
    @FormUrlEncoded
    @POST("/app/login")
    fun loginResponse(
            @Field("device_id") device_id: String?,
            @Field("device_token") device_token: String?,
            @Field("consumer_kind") consumer_kind: String?,
            @Field("uid") uid: String?,
            @Field("upw") upw: String?,
            @Field("mem_gb") mem_gb: String?,
            @Field("auto_login") auto_login: String?,
            @Field("os_type") osType: String?,
            @Field("app_version") app_version: String?,
            @Field("feature_notification") feature_notification: String?,
            @Field("provider") provider: String?,
            @Field("access_token") access_token: String?,
            @Field("check_add_info") check_add_info: String?,
            @Field("ceo_nm") ceo_nm: String?,
            @Field("csn") csn: String?
    ): Observable<LoginResponseModel>

    /**
     * 로그아웃
     * @url /app/logout
     * @param device_id                 디바이스 아이디
     * @param device_token              디바이스 토큰(fcm)
     * @param consumer_kind             컨슈머 타입
     */
    @FormUrlEncoded
    @POST("/app/logout")
    fun logoutResponse(
            @Field("device_id") device_id: String?,
            @Field("device_token") device_token: String?,
            @Field("consumer_kind") consumer_kind: String?
    ): Observable<BaseResponseModel>


    /**
     * 계정정보 연결
     * @url /app/link-account
     * @param consumer_kind             컨슈머 타입
     * @param access_token              엑세스 토큰
     * @param provider                  sns 타입 (K : 카카오, N : 네이버, F : 페이스북, A : 앱등록)
     * @param memGb                     회원정보 - 기업회원, 개인회원 구분
     */
    @FormUrlEncoded
    @POST("/app/link-account")
    fun linkAccountResponse(
            @Field("consumer_kind") consumer_kind: String?,
            @Field("access_token") access_token: String?,
            @Field("provider") provider: String?,
            @Field("mem_gb") memGb: String?

    ): Observable<LinkAccountResponseModel>

    /**
     * 서비스 푸쉬 수신 여부 확인
     * @url /app/persist
     * @param device_token              디바이스 토큰(fcm)
     * @param consumer_kind             컨슈머 타입
     * @param a                         요청 구분 변수 (conf:서비스설정, push:공고)
     * @param m                         회원타입 g:기업, p:개인, a:비회원
     */
    @FormUrlEncoded
    @POST("/app/persist")
    fun persistResponse(
        @Field("device_token") device_token: String?,
        @Field("consumer_kind") consumer_kind: String?,
        @Field("a") a: String?,
        @Field("m") m: String?
    ): Observable<PersistResponseModel>
}
