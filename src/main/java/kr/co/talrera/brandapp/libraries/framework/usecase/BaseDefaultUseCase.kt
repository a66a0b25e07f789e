/*
 * Parameterless use case base; every get call invokes buildUseCase anew.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

abstract class BaseDefaultUseCase<T> {

    protected abstract fun buildUseCase(): T

    fun get(): T = buildUseCase()

}
