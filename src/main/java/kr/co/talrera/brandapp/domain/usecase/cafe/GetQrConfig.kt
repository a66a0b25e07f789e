/*
 * Exposes the repository's cafe QR app config flow as a suspend use case that takes no parameters.
 * It returns the flow unchanged and adds no mapping or error handling, so callers must handle
 * failures themselves.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.BaseSuspendUseCase
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel

class GetQrConfig @Inject constructor(
    private val repository: CafeRepository,
) : BaseSuspendUseCase<Flow<CafeQrAppConfigResponseModel>, Unit>() {

    override suspend fun buildUseCase(params: Unit): Flow<CafeQrAppConfigResponseModel> {
        return repository.getCafeQrConfig()
    }

}
