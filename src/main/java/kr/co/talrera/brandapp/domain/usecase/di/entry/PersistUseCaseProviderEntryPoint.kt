/*
 * Lets classes Hilt does not inject read the singleton PersistUseCase held by the application-wide
 * component.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PersistUseCaseProviderEntryPoint{
    fun getPersistUseCase(): PersistUseCase
}
