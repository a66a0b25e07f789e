/*
 * Builds AirbridgeWrapperImpl for dependency injection. The factory holds two providers, and each
 * get() pulls one ResourceProvider and one PrefDefault from them and passes both to the
 * constructor through newInstance. No instance is cached here, so every get() yields a new object.
 */
package kr.co.talrera.brandapp.common.airbridge;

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
public final class AirbridgeWrapperImpl_Factory implements Factory<AirbridgeWrapperImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public AirbridgeWrapperImpl_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.resourceProvider = resourceProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public AirbridgeWrapperImpl get() {
    // Providers are resolved in constructor-argument order, resource provider first, so a provider
    // that fails stops construction before the preferences are fetched.
    return newInstance(resourceProvider.get(), prefDefaultProvider.get());
  }

  public static AirbridgeWrapperImpl_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new AirbridgeWrapperImpl_Factory(resourceProvider, prefDefaultProvider);
  }

  public static AirbridgeWrapperImpl newInstance(ResourceProvider resourceProvider,
      PrefDefault prefDefault) {
    return new AirbridgeWrapperImpl(resourceProvider, prefDefault);
  }
}
