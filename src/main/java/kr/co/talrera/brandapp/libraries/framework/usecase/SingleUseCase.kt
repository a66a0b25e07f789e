/*
 * RxJava use case that takes Params; get(params) calls buildUseCaseSingle(params) again on every
 * call.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

import io.reactivex.rxjava3.core.Single

abstract class SingleUseCase<T : Any, Params> {

    protected abstract fun buildUseCaseSingle(params: Params): Single<T>

    fun get(params: Params): Single<T> = buildUseCaseSingle(params)
}
