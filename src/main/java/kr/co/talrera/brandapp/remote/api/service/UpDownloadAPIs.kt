package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ProfilePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ResumePhotoUploadResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UpDownloadAPIs {

    /**
     * 사진 이미지 업로드
     * @param returnType            반환값 타입 (ex. json)
     * @param photoOrgSrc            원본사진 파일명
     * @param imgType            이미지 타입
     * @param fileBody              이미지 파일 파라미터
     * @param url                   업로드 url
     */
    @Multipart
    @POST
    fun profilePhotoUploadResponse(
            @Part("returnType") returnType: RequestBody?,
            @Part("photo_original_src") photoOrgSrc: RequestBody?,
            @Part("img_type") imgType: RequestBody?,
            @Part fileBody: MultipartBody.Part?,
            @Url url: String
    ): Observable<ProfilePhotoUploadResponseModel>

    /**
     * 사진 이미지 업로드
     * @param returnType            반환값 타입 (ex. json)
     * @param photoOrgSrc            원본사진 파일명
     * @param fileBody              이미지 파일 파라미터
     * @param url                   업로드 url
     */
    @Multipart
    @POST
    fun resumePhotoUploadResponse(
            @Part("returnType") returnType: RequestBody?,
            @Part("photo_original_src") photoOrgSrc: RequestBody?,
            @Part fileBody: MultipartBody.Part?,
            @Url url: String
    ): Observable<ResumePhotoUploadResponseModel>

    /**
     * 첨부파일 업로드
     * @param url                   업로드 url
     * @param returnType            반환값 타입 (ex. json)
     * @param attachTotalSize       첨부파일 전체 크기 (ex. 50/standard)
     * @param fileName              작성 폼에 이용자가 확인하는 이름
     * @param fileBody              파일 파라미터
     */
    @Multipart
    @POST
    fun attachFileUploadResponse(
            @Url url: String?,
            @Part("returnType") returnType: RequestBody?,
            @Part("attach_total_size") attachTotalSize: RequestBody?,
            @Part fileBody: MultipartBody.Part?,
            @Part("file_name") fileName: RequestBody?
    ): Observable<AttachFileUploadResponseModel>

    /**
     * 인트로 이미지 다운로드
     * @param url 다운받을 이미지의 url
     */
    @GET
    @Streaming
    fun introImageDownload(@Url url: String?): Observable<Response<ResponseBody>>
}
