/*
 * Reports a single message as form-encoded fields.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.response.messenger.PostMessageDeclareResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 신고 Api
 */
interface DeclareApis {

    /**
     * reason_content defaults to null and is then omitted from the form body, so a report can
     * carry only the numeric reason_code.
     */
    @FormUrlEncoded
    @POST("/messenger/message/declare")
    fun postMessageDeclare(
        @Field("target_mem_no") target_mem_no: Long,
        @Field("msg_no") msg_no: Long,
        @Field("reason_code") reason_code: Int,
        @Field("reason_content") reason_content: String? = null
    ): Single<PostMessageDeclareResponse>
}
