package kr.co.talrera.brandapp.models.jsinterface

import com.google.gson.annotations.Expose

/**
 * 웹에서 소셜로그인 값 넘어오는 data
 */
data class SocialLoginModel(
    @Expose var provider: String = "",
    @Expose var script: String = "",
    @Expose var gb: String = "p"
)
