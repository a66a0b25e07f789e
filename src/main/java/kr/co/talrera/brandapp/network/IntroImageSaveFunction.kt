/*
 * Turns a Retrofit response into a cached file. apply returns a cold observable that, on
 * subscription, streams the body into intro_image.jpg in the app cache directory, emits that file
 * once and completes, or signals the IOException if writing fails.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import okhttp3.ResponseBody
import okio.buffer
import okio.sink
import retrofit2.Response
import java.io.File
import java.io.IOException

object IntroImageSaveFunction : Function<Response<ResponseBody>, ObservableSource<out File>> {
    @Throws(Exception::class)
    private fun writeIntroImage(
        response: Response<ResponseBody>,
        subscriber: ObservableEmitter<File>
    ) {
        try {
            // The file name is fixed, so each download overwrites the previous image.
            val file = File(App.instance.cacheDir.absolutePath, "intro_image.jpg")
            val sink = file.sink().buffer()
            //write to file
            sink.writeAll(response.body()!!.source())
            // Closing flushes the buffer, so the file is complete before it is emitted downstream.
            sink.close()
            subscriber.onNext(file)
            subscriber.onComplete()
        } catch (e: IOException) {
            DevLog.printStackTrace(e)
            subscriber.onError(e)
        }

    }

    @Throws(Exception::class)
    override fun apply(response: Response<ResponseBody>): ObservableSource<out File> {
        // Nothing is written until something subscribes, and each subscription writes the file
        // again.
        return Observable.create { subscriber -> writeIntroImage(response, subscriber) }
    }
}
