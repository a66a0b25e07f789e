/*
 * Supplies AmplitudeWrapperImpl objects to the injector. create() wraps the two providers in a
 * factory, and get() asks each provider for a value and hands the pair to newInstance, which calls
 * the constructor directly. Nothing is kept between calls, so each get() constructs a separate
 * instance.
 */
package kr.co.talrera.brandapp.common.amplitude;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeWrapperImpl_Factory implements Factory<AmplitudeWrapperImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public AmplitudeWrapperImpl_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.resourceProvider = resourceProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public AmplitudeWrapperImpl get() {
    return newInstance(resourceProvider.get(), prefDefaultProvider.get());
  }

  public static AmplitudeWrapperImpl_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new AmplitudeWrapperImpl_Factory(resourceProvider, prefDefaultProvider);
  }

  /**
   * Works without any providers, for callers that already hold a ResourceProvider and a
   * PrefDefault and want the same construction path that get() uses.
   */
  public static AmplitudeWrapperImpl newInstance(ResourceProvider resourceProvider,
      PrefDefault prefDefault) {
    return new AmplitudeWrapperImpl(resourceProvider, prefDefault);
  }
}
