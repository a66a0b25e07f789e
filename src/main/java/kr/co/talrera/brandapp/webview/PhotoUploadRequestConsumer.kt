/*
 * Builds a multipart "photo" part from the first picked file and wraps it with requestText in a
 * request model chosen by PhotoUploadPath, then passes it to the matching fragment upload method.
 * Failures call the listener's finish and wait-removal callbacks and show a failure toast. The
 * finally block clears the app's external cache directory on every exit.
 */
package kr.co.talrera.brandapp.webview

import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.net.URLEncoder

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.models.remote.request.ProfilePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class PhotoUploadRequestConsumer(private val path: WebViewFragment.PhotoUploadPath,
                                 private val requestText: String,
                                 private val fragment: WebViewFragment) : Consumer<Array<File?>> {
    override fun accept(files: Array<File?>) {
        try {
            // A null first entry returns without a toast, but the cache is still cleared. An empty
            // array throws and takes the failure path.
            val file = files.first() ?: return

            // The file name is URL-encoded, so "my photo.jpg" is sent as "my+photo.jpg".
            val reqFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val multipartBodyImg = MultipartBody.Part.createFormData(
                "photo", URLEncoder.encode(file.name, "utf-8"),
                reqFile
            )
            when (path) {
                WebViewFragment.PhotoUploadPath.Resume -> {
                    val model = ResumePhotoUploadRequestModel(
                        "json".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                        requestText.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    model.fileBody = multipartBodyImg
                    fragment.uploadResumePhoto(model)
                }

                WebViewFragment.PhotoUploadPath.CommunityProfile -> {
                    val model = ProfilePhotoUploadRequestModel(
                        "json".toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                        requestText.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
                        null,
                        "img_path".toRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                    model.fileBody = multipartBodyImg
                    fragment.uploadProfilePhoto(model)
                }

                else -> Unit
            }
        } catch (e:Exception) {
            fragment.listener?.onUploadFinish()
            fragment.listener?.removeWait()
            App.toast("파일 업로드에 실패하였습니다")
        } finally {
            App.getInstance().cleanExternalCacheDir()
        }
    }
}
