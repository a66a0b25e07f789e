/*
 * Bundles OkHttp pieces for an upload: three RequestBody fields and one MultipartBody.Part, all
 * nullable.
 */
package kr.co.talrera.brandapp.models.request

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class AttachFileUploadRequestModel(
    var returnType: RequestBody? = null,
    var attachTotalSize: RequestBody? = null,
    var fileBody: MultipartBody.Part? = null,
    var fileName: RequestBody? = null
)
