/*
 * Passes device and app identity fields to the repository and returns its flow of cafe QR text.
 * The use case does no mapping or error handling of its own.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.BaseSuspendUseCase
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel

class GetQrData @Inject constructor(
    private val repository: CafeRepository,
) : BaseSuspendUseCase<Flow<CafeQrTextResponseModel>, GetQrData.Params>() {

    override suspend fun buildUseCase(params: Params): Flow<CafeQrTextResponseModel> {
        return repository.getCafeQrData(params = params)
    }

    /**
     * The whole Params object goes to getCafeQrData unchanged. All six fields are plain strings
     * with no checks here, so empty values pass straight through.
     */
    data class Params(
        val consumerKind: String,
        val deviceToken: String,
        val deviceId: String,
        val deviceVersion: String,
        val osType: String,
        val appVersion: String,
    )

}
