package kr.co.talrera.brandapp.network

import kr.co.talrera.brandapp.models.response.BaseResponseModel
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Wraps the next converter in the chain, so it must be registered before the actual JSON converter
 * factory to take effect.
 */
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *>? {
        // Skipping this factory when looking up the next converter stops it from finding itself
        // again in an endless loop.
        val converter = retrofit!!.nextResponseBodyConverter<Any?>(this, type!!, annotations!!)
        if (type != BaseResponseModel::class.java) return converter
        return Converter<ResponseBody, Any?> { body: ResponseBody -> convertOrDefault(converter, body) }
    }

    companion object {

        // An empty body yields an empty BaseResponseModel instead of a parse failure.
        private fun convertOrDefault(
            converter: Converter<ResponseBody, *>,
            body: ResponseBody
        ): Any? {
            // A contentLength of -1 means the length is unknown and is passed to the real
            // converter. Only a declared length of 0 is substituted, and only when
            // BaseResponseModel is the requested type.
            return if (body.contentLength() == 0L) {
                BaseResponseModel()
            } else converter.convert(body)
        }
    }
}
