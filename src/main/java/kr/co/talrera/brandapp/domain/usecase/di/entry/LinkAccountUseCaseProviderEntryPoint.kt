/*
 * Gives code outside Hilt injection a way to pull the LinkAccountUseCase binding from the
 * application-wide component.
 */
package kr.co.talrera.brandapp.domain.usecase.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.domain.usecase.service.login.LinkAccountUseCase

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LinkAccountUseCaseProviderEntryPoint{
    fun getLinkAccountUseCase(): LinkAccountUseCase
}
