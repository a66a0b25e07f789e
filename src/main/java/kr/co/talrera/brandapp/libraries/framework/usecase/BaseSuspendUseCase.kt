/*
 * Suspending use case base whose invoke operator runs buildUseCase but discards its T result.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

abstract class BaseSuspendUseCase<T, Params> {

    protected abstract suspend fun buildUseCase(params: Params): T

    suspend operator fun invoke(params: Params) {
        buildUseCase(params)
    }
}
