/*
 * Holds an upload reply for a resume photo, whose result field is text, unlike the nested object
 * in other replies.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResumePhotoUploadResponseModel(

        @SerializedName("result")
        @Expose
        var result: String? = null,
        @SerializedName("msg")
        @Expose
        var msg: String? = null
)
