package kr.co.talrera.brandapp.models.jsinterface

import com.google.gson.annotations.Expose

/**
 * 웹에서 네이티브로 넘기는 창 열기 Data
 */
data class OpenWindowModel(
    @Expose var url: String = "",
    @Expose var type: String = "",
    @Expose var https: Boolean = false
)
