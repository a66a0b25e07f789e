/*
 * Models login data sent from the web to native code; p and c are optional nested blocks of the
 * same Data shape.
 */
package kr.co.talrera.brandapp.models.jsinterface

import com.google.gson.annotations.Expose

/**
 * 웹에서 네이티브로 넘기는 로그인 Data
 */
data class LoginModel(
    @Expose var start: String = "",
    @Expose var alert: String = "",
    @Expose var url: String = "",
    @Expose var script: String = "",
    @Expose var p: Data? = null,
    @Expose var c: Data? = null
){
    /**
     * Every field has a default, so Kotlin also generates a no-argument constructor.
     */
    data class Data(
        @Expose var url: String = "",
        @Expose var https: Boolean = false,
        @Expose var script: String = ""
    )
}
