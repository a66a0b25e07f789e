/*
 * Callback pair for an update request: onSuccess receives the parsed update response, and onError
 * receives a NetworkError for the failure.
 */
package kr.co.talrera.brandapp.remote.source.service

import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.models.remote.response.error.NetworkError

interface GetUpdateCallback {
    fun onSuccess(responseModel: UpdateResponseModel)

    fun onError(networkError: NetworkError)
}
