/*
 * Creates the AmplitudeWrapper through ApplicationModule.provideAmplitudeWrapper, feeding it a
 * ResourceProvider and the PrefDefault store, and refuses a null result. The Amplitude initializer
 * factory depends on this binding, so it is the first step of the Amplitude setup chain.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

/**
 * Only declares Singleton scope. Repeated get() calls on this object each reach the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAmplitudeWrapperFactory implements Factory<AmplitudeWrapper> {
  private final ApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrefDefault> prefProvider;

  /**
   * The providers are stored unresolved, so nothing is built until get() runs.
   */
  public ApplicationModule_ProvideAmplitudeWrapperFactory(ApplicationModule module,
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AmplitudeWrapper get() {
    return provideAmplitudeWrapper(module, resourceProvider.get(), prefProvider.get());
  }

  public static ApplicationModule_ProvideAmplitudeWrapperFactory create(
      ApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<PrefDefault> prefProvider) {
    return new ApplicationModule_ProvideAmplitudeWrapperFactory(module, resourceProvider, prefProvider);
  }

  public static AmplitudeWrapper provideAmplitudeWrapper(ApplicationModule instance,
      ResourceProvider resourceProvider, PrefDefault pref) {
    // Throws a NullPointerException when the module returns null, keeping the binding's non-null
    // contract.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeWrapper(resourceProvider, pref));
  }
}
