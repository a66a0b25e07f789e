package kr.co.talrera.brandapp.ui.main

import android.content.Intent

/**
 * 콜드 스타트 이후 처리할 인텐트와 로그인 필요 여부
 */
data class AfterColdStartIntent(val intent: Intent, val needLogin: NeedLogin = NeedLogin.None){

    /**
     * Defaults to None when the constructor omits it, so plain intents carry no login requirement.
     */
    enum class NeedLogin{
        None, P, C, MENTORING, FOSTINY
    }
}
