/*
 * Parameterized use case base; get returns whatever buildUseCase builds from params.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

abstract class BaseUseCase<T, Params> {

    protected abstract fun buildUseCase(params: Params): T

    fun get(params: Params): T = buildUseCase(params)

}
