/*
 * Declares the push-notification remote calls for reading and setting push consent, reporting a
 * receive-status setting, and transferring app data. The consent read and the status post return
 * Single, while the other two return Observable.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.request.AppDataTransferRequestModel
import kr.co.talrera.brandapp.models.remote.request.PushAgreeRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.remote.response.PushAgreeResponseModel

interface PushRemoteDataSource {

    fun getPushAgreeResponse(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse>

    /**
     * Unlike the getter, a consent change takes a full request model and comes back as an
     * Observable.
     */
    fun pushAgreeResponse(requestModel: PushAgreeRequestModel): Observable<PushAgreeResponseModel>

    fun postPushReceiveStatus(
        pushType: String,
        setVal: String
    ): Single<BaseResponseModel>

    fun appDataTransferResponse(requestModel: AppDataTransferRequestModel): Observable<BaseResponseModel>

}
