/*
 * Loads the cafe profile from the repository and converts it to DataState values for the
 * collector. A response whose cafe program state is not Else becomes Success, an Else state
 * becomes an Unknown failure, and any upstream exception becomes an Error.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kr.co.talrera.brandapp.domain.failure.GetProfileFailure
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.network.handleThrowable
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileState

class GetProfile @Inject constructor(
    private val repository: CafeRepository,
) : DataStateUseCase<Unit, CafeProfileResponse>() {

    override suspend fun FlowCollector<DataState<CafeProfileResponse>>.execute(
        params: Unit,
    ) {
        repository.getCafeProfile()
            .catch { throwable ->
                DevLog.printStackTrace(throwable)
                // Inside catch the receiver collects CafeProfileResponse, so the labelled outer
                // collector is needed to emit a DataState.
                this@execute.emit(DataState.Error(throwable.handleThrowable()))
            }
            .collect { response ->
                if (response.cafeProgram?.getState() != CafeProfileState.Else) {
                    // A null cafeProgram makes the left side null, which differs from Else, so
                    // such a response still counts as Success.
                    emit(DataState.Success(response))
                } else {
                    emit(DataState.Error(GetProfileFailure.Unknown))
                }
            }
    }

}
