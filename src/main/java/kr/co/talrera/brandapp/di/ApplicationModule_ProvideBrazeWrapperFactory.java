/*
 * Creates the BrazeWrapper from a ResourceProvider, the PrefDefault store and a
 * GetPushAgreeUseCase, delegating to ApplicationModule.provideBrazeWrapper. Unlike the Airbridge
 * and Amplitude wrappers, it also receives the push-agreement use case, so the Braze chain reaches
 * into the domain use cases. Its result feeds the Braze initializer factory.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.push.GetPushAgreeUseCase;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

/**
 * Singleton scope is recorded but not applied by this class; each get() builds a new wrapper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideBrazeWrapperFactory implements Factory<BrazeWrapper> {
  private final ApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrefDefault> prefProvider;

  /**
   * Kept as a provider, so the use case is created only when a wrapper is built.
   */
  private final Provider<GetPushAgreeUseCase> getPushAgreeUseCaseProvider;

  public ApplicationModule_ProvideBrazeWrapperFactory(ApplicationModule module,
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefProvider,
      Provider<GetPushAgreeUseCase> getPushAgreeUseCaseProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.prefProvider = prefProvider;
    this.getPushAgreeUseCaseProvider = getPushAgreeUseCaseProvider;
  }

  @Override
  public BrazeWrapper get() {
    // Dependencies resolve in argument order: resources, preferences, then the use case.
    return provideBrazeWrapper(module, resourceProvider.get(), prefProvider.get(), getPushAgreeUseCaseProvider.get());
  }

  public static ApplicationModule_ProvideBrazeWrapperFactory create(ApplicationModule module,
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefProvider,
      Provider<GetPushAgreeUseCase> getPushAgreeUseCaseProvider) {
    return new ApplicationModule_ProvideBrazeWrapperFactory(module, resourceProvider, prefProvider, getPushAgreeUseCaseProvider);
  }

  public static BrazeWrapper provideBrazeWrapper(ApplicationModule instance,
      ResourceProvider resourceProvider, PrefDefault pref,
      GetPushAgreeUseCase getPushAgreeUseCase) {
    // Rejects a null wrapper with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeWrapper(resourceProvider, pref, getPushAgreeUseCase));
  }
}
