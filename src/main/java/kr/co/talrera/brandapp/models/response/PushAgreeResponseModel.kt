/*
 * Gson reads a push-agreement reply whose message and numeric code sit one level down, inside a
 * nested "result" object.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushAgreeResponseModel(
        @SerializedName("result") @Expose var result: Result? = null,
) {

    data class Result(
            @SerializedName("message") @Expose var message: String? = null,
            @SerializedName("code") @Expose var code: Int? = null,
    )
}
