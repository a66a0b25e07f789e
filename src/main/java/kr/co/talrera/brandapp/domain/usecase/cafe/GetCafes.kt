/*
 * Fetches cafe information the same way: each CafesResponse from CafeRepository.getCafes is
 * emitted as DataState.Success, and a failure becomes a logged DataState.Error.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.network.handleThrowable
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse

/**
 * 카페 정보 조회
 */
class GetCafes @Inject constructor(
    private val cafeRepository: CafeRepository,
) : DataStateUseCase<Unit, CafesResponse>() {

    override suspend fun FlowCollector<DataState<CafesResponse>>.execute(
        params: Unit
    ) {
        // catch sits before collect, so it handles only exceptions from the repository flow; an
        // exception thrown while emitting Success downstream is not caught here.
        cafeRepository.getCafes()
            .catch {
                DevLog.printStackTrace(it)
                this@execute.emit(DataState.Error(it.handleThrowable()))
            }
            .collect {
                this@execute.emit(DataState.Success(it))
            }
    }
}
