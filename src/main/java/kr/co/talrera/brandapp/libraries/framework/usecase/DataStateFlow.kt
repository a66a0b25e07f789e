package kr.co.talrera.brandapp.libraries.framework.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kr.co.talrera.brandapp.libraries.framework.data.DataState

/** Success 값이 올 때 action 을 실행하고 흐름은 그대로 넘긴다. */
fun <T> Flow<DataState<T>>.onSuccessState(action: suspend (T) -> Unit): Flow<DataState<T>> =
    onEach { if (it is DataState.Success) action(it.result) }

/** Error 가 올 때 action 을 실행하고 흐름은 그대로 넘긴다. */
fun <T> Flow<DataState<T>>.onErrorState(action: suspend (Throwable) -> Unit): Flow<DataState<T>> =
    onEach { if (it is DataState.Error) action(it.error) }
