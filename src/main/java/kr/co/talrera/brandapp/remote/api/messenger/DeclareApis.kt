/*
 * Reports a message by posting the target member, the message number and a reason code as form
 * fields.
 */
package kr.co.talrera.brandapp.remote.api.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeclareApis {
    /**
     * reasonContent defaults to null, and in that case Retrofit leaves it out of the form.
     */
    @FormUrlEncoded
    @POST("/messenger/message/declare")
    fun postMessageDeclare(
        @Field("target_mem_no") targetMemNo: Long,
        @Field("msg_no") msgNo: Long,
        @Field("reason_code") reasonCode: Int,
        @Field("reason_content") reasonContent: String? = null
    ): Single<PostMessageDeclareResponse>
}
