/*
 * Holds the reply to a profile photo upload: a status, a message and the stored path.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key absent from the reply stays null.
 */
data class ProfilePhotoUploadResponseModel(

        @SerializedName("status")
        @Expose
        var status: String? = null,
        @SerializedName("msg")
        @Expose
        var msg: String? = null,
        @SerializedName("path")
        @Expose
        var path: String? = null
)
