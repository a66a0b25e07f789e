/*
 * Declares the file upload calls and the intro image download call that the upload and download
 * layer exposes as Observables.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.request.AttachFileUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.ProfilePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ProfilePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ResumePhotoUploadResponseModel
import okhttp3.ResponseBody
import retrofit2.Response

interface UpDownloadRemoteDataSource {
    /**
     * webBaseUrl is nullable. The shown implementation puts it in front of a fixed endpoint path,
     * so a null value gives a URL that starts with the text null.
     */
    fun attachFileUploadResponse(webBaseUrl: String?, requestModel: AttachFileUploadRequestModel): Observable<AttachFileUploadResponseModel>
    fun profilePhotoUploadResponse(webBaseUrl: String?, requestModel: ProfilePhotoUploadRequestModel): Observable<ProfilePhotoUploadResponseModel>
    fun resumePhotoUploadResponse(webBaseUrl: String?, requestModel: ResumePhotoUploadRequestModel): Observable<ResumePhotoUploadResponseModel>

    /**
     * Returns the raw Retrofit Response, so callers read the status and the body stream
     * themselves.
     */
    fun introImageDownload(absolutePath: String?, url: String?): Observable<Response<ResponseBody>>
}
