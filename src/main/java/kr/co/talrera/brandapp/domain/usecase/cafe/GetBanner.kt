/*
 * Runs the cafe banner request from CafeRepository as a DataStateUseCase that takes no input. Each
 * banner response is emitted again as DataState.Success on the caller's collector.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.network.handleThrowable
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse

class GetBanner @Inject constructor(
    private val repository: CafeRepository
) : DataStateUseCase<Unit, CafeBannerResponse>() {
    override suspend fun FlowCollector<DataState<CafeBannerResponse>>.execute(
        params: Unit
    ) {
        // Failures are logged, converted by handleThrowable and emitted as DataState.Error instead
        // of being thrown. catch only sees upstream errors, so an exception from the emit inside
        // map is not caught here.
        repository.getCafeBanner().catch { throwable ->
            DevLog.printStackTrace(throwable)
            this@execute.emit(DataState.Error(throwable.handleThrowable()))
        }.map { response ->
            this@execute.emit(DataState.Success(response))
        }.collect()
    }

}
