// Stand-in for the Kakao SDK v2 common module (com.kakao.sdk:v2-common, not served): KakaoSdk.init(Context, appKey).
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    lateinit var appKey: String
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
