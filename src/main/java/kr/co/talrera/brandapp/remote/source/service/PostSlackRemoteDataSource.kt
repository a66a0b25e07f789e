/*
 * Declares a call that posts a prebuilt JSON message body to a bot endpoint.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable

import kr.co.talrera.brandapp.models.remote.response.PostSlackBotMessageResponseModel

interface PostSlackRemoteDataSource {

    fun postSlackBotMessage(jsonBody: String): Observable<PostSlackBotMessageResponseModel>

}
