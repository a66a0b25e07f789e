/*
 * Models the JSON reply for one uploaded attachment, which Gson fills by matching each key named
 * in @SerializedName to its property.
 */
package kr.co.talrera.brandapp.models.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null.
 * Because every parameter has a default, Kotlin also emits a no-arg constructor. fileSize is the
 * only numeric field; result and needDownload arrive as strings like the rest.
 */
data class AttachFileUploadResponseModel (
    @Expose
    @SerializedName("uniq_id")
    var uniqId: String? = null,
    @Expose
    @SerializedName("reg_dt")
    var regDt: String? = null,
    @Expose
    @SerializedName("upload_item")
    var uploadItem: String? = null,
    @Expose
    @SerializedName("file_nm")
    var fileNm: String? = null,
    @Expose
    @SerializedName("file_type")
    var fileType: String? = null,
    @Expose
    @SerializedName("filename")
    var filename: String? = null,
    @Expose
    @SerializedName("filename_real")
    var filenameReal: String? = null,
    @Expose
    @SerializedName("file_link")
    var fileLink: String? = null,
    @Expose
    @SerializedName("file_size")
    var fileSize: Int? = null,
    @Expose
    @SerializedName("result")
    var result: String? = null,
    @Expose
    @SerializedName("need_download")
    var needDownload: String? = null
)
