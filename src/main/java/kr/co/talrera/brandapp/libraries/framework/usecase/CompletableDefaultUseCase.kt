/*
 * Parameterless use case base; get returns the Completable that buildUseCaseCompletable builds and
 * leaves subscription to callers.
 */
package kr.co.talrera.brandapp.libraries.framework.usecase

import io.reactivex.rxjava3.core.Completable

abstract class CompletableDefaultUseCase {

    protected abstract fun buildUseCaseCompletable(): Completable

    fun get(): Completable = buildUseCaseCompletable()
}
