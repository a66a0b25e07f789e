/*
 * Groups multipart upload parts: text fields as okhttp RequestBody values and the file as a
 * MultipartBody.Part.
 */
package kr.co.talrera.brandapp.models.remote.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every part is nullable and defaults to null, so the model can be built empty and filled in
 * later.
 */
data class AttachFileUploadRequestModel (
    var returnType : RequestBody? = null,
    var attachTotalSize : RequestBody? = null,
    var fileBody : MultipartBody.Part? = null,
    var fileName: RequestBody? = null,
)
