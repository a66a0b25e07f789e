/*
 * Gson fills this from a resume photo upload reply, where "result" arrives as a plain string.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResumePhotoUploadResponseModel(
    @SerializedName("result") @Expose var result: String? = null,
    @SerializedName("msg") @Expose var msg: String? = null,
)
