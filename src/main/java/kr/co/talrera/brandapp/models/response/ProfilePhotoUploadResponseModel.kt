/*
 * Gson fills these fields from a profile photo upload reply, and any key absent from the JSON
 * leaves its field null.
 */
package kr.co.talrera.brandapp.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfilePhotoUploadResponseModel(
    @SerializedName("status") @Expose var status: String? = null,
    @SerializedName("msg") @Expose var msg: String? = null,
    @SerializedName("path") @Expose var path: String? = null,
)
