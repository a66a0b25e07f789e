/*
 * Groups three OkHttp RequestBody values and one MultipartBody file part, each nullable and
 * defaulting to null.
 */
package kr.co.talrera.brandapp.models.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class ProfilePhotoUploadRequestModel (
    var returnType: RequestBody? = null,
    var photoOrgSrc: RequestBody? = null,
    var fileBody: MultipartBody.Part? = null,
    var imgType: RequestBody? = null,
)
