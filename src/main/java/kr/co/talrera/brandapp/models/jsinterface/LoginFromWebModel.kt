package kr.co.talrera.brandapp.models.jsinterface

import com.google.gson.annotations.Expose

/**
 * 네이티브에서 웹으로 넘길때 사용되는 Model
 */
data class LoginFromWebModel(
    @Expose var accessToken: String = "",
    @Expose var gb: String = "",
    @Expose var memIdx: String = "",
    @Expose var ssid: String = "",
    @Expose var name: String = ""
)
