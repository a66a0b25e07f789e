/*
 * Open error body with code, error and message; @Expose only matters when Gson is set to require
 * it.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import com.google.gson.annotations.Expose

open class ErrorResponseModel{

    @Expose
    var code: String? = null

    @Expose
    var error: String? = null

    @Expose
    var message: String? = null
}
