/*
 * Holds two text parts and a file part for a multipart photo upload, all null by default.
 */
package kr.co.talrera.brandapp.models.remote.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class ResumePhotoUploadRequestModel(
    var returnType: RequestBody? = null,
    var photoOrgSrc: RequestBody? = null,
    var fileBody: MultipartBody.Part? = null
)
