/*
 * RxJava use case with no parameters; get() calls buildUseCaseSingle again on every call.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

import io.reactivex.rxjava3.core.Single

abstract class SingleDefaultUseCase<T : Any> {

    protected abstract fun buildUseCaseSingle(): Single<T>

    fun get(): Single<T> = buildUseCaseSingle()
}
