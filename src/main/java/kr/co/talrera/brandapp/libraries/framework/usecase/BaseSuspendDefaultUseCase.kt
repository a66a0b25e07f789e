/*
 * Suspending use case base whose execute forwards params to buildUseCase, returning nothing.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

abstract class BaseSuspendDefaultUseCase<Params> {

    protected abstract suspend fun buildUseCase(params: Params)

    suspend fun execute(params: Params) = buildUseCase(params)

}
