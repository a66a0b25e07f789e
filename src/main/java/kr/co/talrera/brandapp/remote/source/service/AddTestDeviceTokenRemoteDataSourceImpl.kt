/*
 * Wraps the caller's string in a JSON request body and hands it to the injected API interface,
 * returning that call's Observable unchanged.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel
import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AddTestDeviceTokenRemoteDataSourceImpl @Inject constructor(val apis: AddTestDeviceTokenAPIs) : AddTestDeviceTokenRemoteDataSource {

    override fun addTestDeviceToken(requestBody: String): Observable<AddTestTokenResponseModel> {

       // The string is sent as-is under a JSON UTF-8 media type; nothing here validates or
       // serializes it.
       val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), requestBody)

        return apis.addTestDeviceToken(body)
    }
}
