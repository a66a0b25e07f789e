/*
 * Exposes the application component's singleton ServiceCheckUseCase to code that Hilt cannot
 * inject directly, such as a plain Context holder.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ServiceCheckUseCaseProviderEntryPoint{
    fun getServiceCheckUseCase(): ServiceCheckUseCase
}
