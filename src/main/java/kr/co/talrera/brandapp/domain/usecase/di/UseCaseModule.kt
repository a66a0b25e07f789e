/*
 * Registers twelve use cases with Hilt's application-wide component, each built by passing in the
 * ServiceRepository that Hilt supplies from its own binding. Every provider is scoped @Singleton,
 * so the first request for a use case constructs it and later requests get that same cached
 * instance. Later requests include the Context lookups in the entry package for login, logout,
 * persist and service check. The use cases therefore live as long as the application component.
 */
package kr.co.talrera.brandapp.domain.usecase.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase
import kr.co.talrera.brandapp.domain.usecase.service.login.LinkAccountUseCase
import kr.co.talrera.brandapp.domain.usecase.service.login.LoginUseCase
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.AttachFileUploadUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ProfilePhotoUploadUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ResumePhotoUploadUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase

@Module
@InstallIn(SingletonComponent::class)
class UseCaseModule {

    @Singleton
    @Provides
    fun provideAttachFileUploadUseCaseProviderImpl(serviceRepository: ServiceRepository): AttachFileUploadUseCase =
        AttachFileUploadUseCase(serviceRepository)

    /**
     * Non-injected code can also reach this through Context.getAutoLoginUseCase, which returns
     * this same cached instance.
     */
    @Singleton
    @Provides
    fun provideAutoLoginUseCaseProviderImpl(serviceRepository: ServiceRepository): AutoLoginUseCase =
        AutoLoginUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideLinkAccountUseCaseProviderImpl(serviceRepository: ServiceRepository): LinkAccountUseCase =
        LinkAccountUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideLoginUseCaseProviderImpl(serviceRepository: ServiceRepository): LoginUseCase =
        LoginUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideLogoutUseCaseProviderImpl(serviceRepository: ServiceRepository): LogoutUseCase =
        LogoutUseCase(serviceRepository)

    @Singleton
    @Provides
    fun providePersistUseCaseProviderImpl(serviceRepository: ServiceRepository): PersistUseCase =
        PersistUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideProfilePhotoUploadUseCaseProviderImpl(serviceRepository: ServiceRepository): ProfilePhotoUploadUseCase =
        ProfilePhotoUploadUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideResumePhotoUploadUseCaseProviderImpl(serviceRepository: ServiceRepository): ResumePhotoUploadUseCase =
        ResumePhotoUploadUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideServiceCheckUseCaseProviderImpl(serviceRepository: ServiceRepository): ServiceCheckUseCase =
        ServiceCheckUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideWidgetCalendarUseCaseProviderImpl(serviceRepository: ServiceRepository): WidgetCalendarUseCase =
        WidgetCalendarUseCase(serviceRepository)

    @Singleton
    @Provides
    fun provideWidgetQuickMenuUseCaseProviderImpl(serviceRepository: ServiceRepository): WidgetQuickMenuUseCase =
        WidgetQuickMenuUseCase(serviceRepository)

    /**
     * Hilt matches providers by return type, so a second provider for any of these use case types
     * in this component fails the build as a duplicate binding.
     */
    @Singleton
    @Provides
    fun provideWidgetRecommendInfoUseCaseProviderImpl(serviceRepository: ServiceRepository): WidgetRecommendInfoUseCase =
        WidgetRecommendInfoUseCase(serviceRepository)
}
