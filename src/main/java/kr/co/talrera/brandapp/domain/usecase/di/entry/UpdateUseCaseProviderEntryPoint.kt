/*
 * Declares an accessor Hilt implements on the application component, handing its UpdateUseCase
 * binding to non-injected code.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.update.UpdateUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UpdateUseCaseProviderEntryPoint{
    fun getUpdateUseCase(): UpdateUseCase
}
