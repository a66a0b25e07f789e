/*
 * Holds an error reply's code, error and message strings; the class is open for subclassing.
 */
package kr.co.talrera.brandapp.models.response.messenger

import com.google.gson.annotations.Expose

open class ErrorResponseModel {

    @Expose
    var code: String? = null

    @Expose
    var error: String? = null

    @Expose
    var message: String? = null

}
