/*
 * Posts a profile bookmark for a target member in a room through the chat room repository, handing
 * Params over unchanged and returning its Single of PostProfileBookmarkResponse.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.PostProfileBookmarkResponse

class PostProfileBookmark @Inject constructor(
    private val repository: ChatRoomRepository
) : SingleUseCase<PostProfileBookmarkResponse, PostProfileBookmark.Params>() {


    override fun buildUseCaseSingle(params: Params): Single<PostProfileBookmarkResponse> = repository.postProfileBookmark(params)


    /**
     * bookmark defaults to true, so a caller that omits it always sends true; false must be passed
     * explicitly.
     */
    data class Params(
        val targetMemNo: Long,
        val roomNo:Long,
        val bookmark: Boolean = true
    )
}
