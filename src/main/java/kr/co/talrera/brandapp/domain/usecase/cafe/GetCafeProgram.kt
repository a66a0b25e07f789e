/*
 * Fetches the cafe program list from CafeRepository and passes each result to the use case's
 * collector as DataState.Success. Any upstream failure is logged and emitted once as
 * DataState.Error, and the stream then ends.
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
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse

/**
 * 카페 프로그램 조회
 */
class GetCafeProgram @Inject constructor(
    private val cafeRepository: CafeRepository,
) : DataStateUseCase<Unit, CafeProgramResponse>() {

    override suspend fun FlowCollector<DataState<CafeProgramResponse>>.execute(
        params: Unit
    ) {
        cafeRepository.getCafePrograms()
            .catch {
                DevLog.printStackTrace(it)
                // this@execute targets the use case's collector rather than the catch block's own,
                // so the Error goes straight out instead of flowing into the collect below.
                this@execute.emit(DataState.Error(it.handleThrowable()))
            }
            .collect {
                this@execute.emit(DataState.Success(it))
            }
    }
}
