/*
 * Base for use cases whose execute returns a Flow of Result. invoke turns an exception thrown
 * upstream into a single Result.failure wrapped in Exception, then runs execute and catch on the
 * dispatcher passed to the constructor.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {

    @ExperimentalCoroutinesApi
    operator fun invoke(parameters: P): Flow<Result<R>> {
        return execute(parameters)
            .catch { e -> emit(Result.failure(Exception(e))) }
            .flowOn(dispatcher)
    }

    abstract fun execute(parameters: P): Flow<Result<R>>
}
