/*
 * Contract for the app initialization call: device details go in as a request model and the init
 * response comes back as an Observable.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel

interface AppInitializeRemoteDataSource {

    fun setAppInitObservable(requestModel: SetDeviceInfoRequestModel): Observable<AppInitResponseModel>

}
