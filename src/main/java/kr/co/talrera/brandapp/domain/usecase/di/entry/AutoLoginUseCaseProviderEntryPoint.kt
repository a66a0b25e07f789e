/*
 * Exposes the application component's AutoLoginUseCase to classes Hilt cannot inject, such as code
 * that only holds a Context.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AutoLoginUseCaseProviderEntryPoint{
    fun getAutoLoginUseCase(): AutoLoginUseCase
}
