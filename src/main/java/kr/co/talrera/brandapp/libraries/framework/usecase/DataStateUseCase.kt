package kr.co.talrera.brandapp.libraries.framework.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kr.co.talrera.brandapp.libraries.framework.data.DataState

// 내부 내용을 FlowCollector 에 메서드로 만들면서 실제 로직 내부의 context 가 suspend 가 되고 이를 flowOn 해줌.
abstract class DataStateUseCase<in Params, ReturnType> {

    /**
     * execute emits the DataState values. flowOn moves that upstream work to IO, while collection
     * stays in the caller's context.
     */
    suspend operator fun invoke(params: Params) : Flow<DataState<ReturnType>> = flow {
        execute(params)
    }.flowOn(Dispatchers.IO)

    protected abstract suspend fun FlowCollector<DataState<ReturnType>>.execute(params: Params)
}
