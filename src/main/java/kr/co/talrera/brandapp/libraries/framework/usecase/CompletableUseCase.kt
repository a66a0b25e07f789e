/*
 * Parameterized use case base; get passes params to buildUseCaseCompletable and returns its
 * Completable for the caller to subscribe.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

import io.reactivex.rxjava3.core.Completable

abstract class CompletableUseCase<Params> {

    protected abstract fun buildUseCaseCompletable(params: Params): Completable

    fun get(params: Params): Completable = buildUseCaseCompletable(params)
}
