/*
 * Contract for the favourite-company and scrap requests. Each takes a request model and returns an
 * Observable of the common BaseResponseModel.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

interface PushScrapRemoteDataSource {
    fun myFavorCompanyResponse(requestModel: MyFavorCompanyRequestModel): Observable<BaseResponseModel>

    fun myScrapResponse(requestModel: MyScrapRequestModel): Observable<BaseResponseModel>
}
