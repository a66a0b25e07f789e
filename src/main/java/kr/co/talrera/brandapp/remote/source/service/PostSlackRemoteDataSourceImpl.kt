/*
 * Posts a caller-built JSON string through PostSlackAPIs, authenticating with a bearer token read
 * from PrefDefault.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.models.remote.response.PostSlackBotMessageResponseModel
import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PostSlackRemoteDataSourceImpl @Inject constructor(
    val prefDefault: PrefDefault,
    val apis: PostSlackAPIs
) : PostSlackRemoteDataSource {

    override fun postSlackBotMessage(jsonBody: String): Observable<PostSlackBotMessageResponseModel> {

        // The token is read each time the method is called, so a changed preference applies to the
        // next post. The body is sent as UTF-8 JSON, with the request running on IO and the result
        // delivered on the main thread.
        return apis.postSlackBotMessage(
            "Bearer ${prefDefault.sriSlackToken}",
            jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}
