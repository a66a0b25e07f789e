/*
 * Declares reporting a message by target member, message number and reason code; free-text
 * reasonContent defaults to null.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse

interface DeclareRepository {
    fun postMessageDeclare(
        targetMemNo: Long,
        msgNo: Long,
        reasonCode: Int,
        reasonContent: String? = null
    ) : Single<PostMessageDeclareResponse>
}
