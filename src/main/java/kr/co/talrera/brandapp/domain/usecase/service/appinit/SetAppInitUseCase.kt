/*
 * Sends device info to the repository's app-init call and returns its observable as is; this class
 * does not subscribe, so when and on which thread the call runs is left to the caller and
 * repository.
 */
package kr.co.talrera.brandapp.domain.usecase.service.appinit

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel

class SetAppInitUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
) {
    operator fun invoke(requestModel: SetDeviceInfoRequestModel): Observable<AppInitResponseModel> {
        return serviceRepository.setAppInitObservable(requestModel)
    }
}
