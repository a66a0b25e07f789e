/*
 * Declares an accessor that Hilt implements on the application component, returning its singleton
 * LoginUseCase to non-injected callers.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.login.LoginUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginUseCaseProviderEntryPoint{
    fun getLoginUseCase(): LoginUseCase
}
