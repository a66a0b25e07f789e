/*
 * Wraps the reply to a push-agreement request in a nested result object holding a message and a
 * numeric code.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushAgreeResponseModel(

        @SerializedName("result")
        @Expose
        var result: Result? = null
) {

        /**
         * Inner object carrying the message and code; each stays null when its key is missing.
         */
        data class Result(

                @SerializedName("message")
                @Expose
                var message: String? = null,
                @SerializedName("code")
                @Expose
                var code: Int? = null
        )

}
