/*
 * Carries text parts and one file part for a multipart photo upload; every field may be null and
 * starts unset.
 */
package kr.co.talrera.brandapp.models.remote.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class ProfilePhotoUploadRequestModel(
    var returnType: RequestBody? = null,
    var photoOrgSrc: RequestBody? = null,
    var fileBody: MultipartBody.Part? = null,

    var imgType: RequestBody? = null
)
