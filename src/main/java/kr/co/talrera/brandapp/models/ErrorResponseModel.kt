/*
 * Open model of nullable code, error and message fields, each marked @Expose for Gson.
 */
package kr.co.talrera.brandapp.models

import com.google.gson.annotations.Expose

/**
 * Network Error Model
 */
open class ErrorResponseModel {
    @Expose
    var code: String? = null

    @Expose
    var error: String? = null

    @Expose
    var message: String? = null
}
