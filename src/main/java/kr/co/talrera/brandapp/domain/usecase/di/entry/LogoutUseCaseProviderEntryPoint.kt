/*
 * Hilt implements this on the application component so non-injected code can obtain the shared
 * LogoutUseCase instance.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LogoutUseCaseProviderEntryPoint{
    fun getLogoutUseCase(): LogoutUseCase
}
