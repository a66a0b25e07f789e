package kr.co.talrera.brandapp.remote

import java.lang.reflect.Type

import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

// 빈 응답 본문을 처리하기 위한 컨버터 팩토리
class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)

        // Empty bodies become a BaseResponseModel only when that type is requested; other
        // requested types get null.
        return Converter<ResponseBody, Any?> { body ->
            if (type == BaseResponseModel::class.java) convertOrEmptyModel(delegate, body)
            else if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }

    private fun convertOrEmptyModel(
        converter: Converter<ResponseBody, Any>,
        body: ResponseBody
    ): Any? {
        // Only a known zero length triggers this; an unknown length (-1) still goes to the
        // delegate converter.
        return if (body.contentLength() == 0L) {
            // null 대신 빈 객체 리턴
            BaseResponseModel()
        } else {
            // 기본 컨버터 사용
            converter.convert(body)
        }
    }
}
