package kr.co.talrera.brandapp.framework.base.app

/**
 * Network 접속을 위한 주소 분리를 한다.
 *
 * 기본적으로 Server API를 접속하는 것이 default이지만
 * company endPoint로 접속 시
 * @see [API_HOST_COMPANY] 을 사용하면 된다.
 *
 */
enum class ApiHostEnv {
    //기본 Endpoint
    API_HOST,
    //v2 Endpoint
    API_HOST_V2,
    //v3 Endpoint
    API_HOST_V3,
    //v4 Endpoint
    API_HOST_V4,
    //company Endpoint
    API_HOST_COMPANY,
    //naver api
    API_NAVER
}
