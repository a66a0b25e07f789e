/*
 * Builds upload URLs from a caller-supplied base plus fixed endpoint paths, then sends attach
 * file, profile photo and resume photo uploads through UpDownloadAPIs. Each upload logs a start
 * analytics event when the method is called. It runs the request on the io scheduler, delivers on
 * the Android main thread and re-emits failures through its own forwarder. The intro image
 * download only logs an event and returns the raw API Observable.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.request.AttachFileUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.ProfilePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ProfilePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ResumePhotoUploadResponseModel
import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs
import okhttp3.ResponseBody
import retrofit2.Response

class UpDownloadRemoteDataSourceImpl @Inject constructor(val apis: UpDownloadAPIs,
                                                         val gaFabricAnalytics: GAFabricAnalytics) : UpDownloadRemoteDataSource {

    override fun attachFileUploadResponse(webBaseUrl: String?, requestModel: AttachFileUploadRequestModel): Observable<AttachFileUploadResponseModel> {
        // With a null webBaseUrl, Kotlin's String?.plus gives the text null followed by the
        // endpoint path; there is no null check here.
        val url = webBaseUrl + FrameworkConst.API_ATTACH_FILE_UPLOAD

        gaFabricAnalytics.sendEvent("dev_api", "upload_attach_file",
                "start")

        // The URL is the first argument here but the last in the photo uploads. Each order must
        // match its UpDownloadAPIs method.
        return apis.attachFileUploadResponse(url, requestModel.returnType, requestModel.attachTotalSize,
                requestModel.fileBody, requestModel.fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(AttachFileErrorForwarder)
    }

    /**
     * No subscribeOn, observeOn or error forwarder is applied here. The caller picks the threads
     * and gets errors straight from the API Observable.
     */
    override fun introImageDownload(absolutePath: String?, url: String?): Observable<Response<ResponseBody>> {
        gaFabricAnalytics.sendEvent("dev_api", "intro_image",
                "start")

        // absolutePath is not used here
        return apis.introImageDownload(url)
    }

    override fun profilePhotoUploadResponse(webBaseUrl: String?, requestModel: ProfilePhotoUploadRequestModel): Observable<ProfilePhotoUploadResponseModel> {
        val url = webBaseUrl + FrameworkConst.API_PROFILE_PHOTO_UPLOAD

        // Like the other start events here, this is logged when the method is called, before any
        // subscription.
        gaFabricAnalytics.sendEvent("dev_api", "profile_photo_upload",
                "start")

        // Profile uploads also send imgType, which the resume upload below does not.
        return apis.profilePhotoUploadResponse(requestModel.returnType, requestModel.photoOrgSrc,
                requestModel.imgType, requestModel.fileBody, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(ProfilePhotoErrorForwarder)
    }

    override fun resumePhotoUploadResponse(webBaseUrl: String?, requestModel: ResumePhotoUploadRequestModel): Observable<ResumePhotoUploadResponseModel> {
        val url = webBaseUrl + FrameworkConst.API_RESUME_PHOTO_UPLOAD

        gaFabricAnalytics.sendEvent("dev_api", "photo_upload",
                "start")

        return apis.resumePhotoUploadResponse(requestModel.returnType, requestModel.photoOrgSrc,
                requestModel.fileBody, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(ResumePhotoErrorForwarder)
    }
}
