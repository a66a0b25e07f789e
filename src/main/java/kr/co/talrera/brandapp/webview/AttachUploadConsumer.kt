/*
 * Turns the first picked file into a multipart "attach_file" part with a URL-encoded file name,
 * stores it and the plain name on the shared request model, then asks the fragment to upload it. A
 * null first entry ends silently. Any exception, including the one an empty array throws, calls
 * the listener's finish and wait-removal callbacks and shows a failure toast.
 */
package kr.co.talrera.brandapp.webview

import io.reactivex.rxjava3.functions.Consumer

import java.io.File
import java.net.URLEncoder

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.models.remote.request.AttachFileUploadRequestModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AttachUploadConsumer (private val model: AttachFileUploadRequestModel, private val fragment: WebViewFragment) :
    Consumer<Array<File?>> {
    override fun accept(files: Array<File?>) {
        try {
            val file = files.first() ?: return

            val reqFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val multipartBodyAttach = MultipartBody.Part.createFormData(
                "attach_file", URLEncoder.encode(file.name, "utf-8"),
                reqFile
            )
            // The model is changed in place, so the fragment receives this same instance with both
            // parts set.
            model.fileBody = multipartBodyAttach

            val body: RequestBody = file.name.toRequestBody("multipart/form-data".toMediaTypeOrNull())
            model.fileName = body
            fragment.uploadAttach(model)
        } catch (e: Exception) {
            fragment.listener?.onUploadFinish()
            fragment.listener?.removeWait()
            App.toast("파일 업로드에 실패하였습니다")
        }
    }
}
