/*
 * Builds the AirbridgeWrapper from a ResourceProvider and the PrefDefault store through
 * ApplicationModule.provideAirbridgeWrapper. Its result feeds the Airbridge initializer factory,
 * so every AirbridgeInitializer built this way first passes through here. The module instance is
 * held for the life of the factory and reused on every call.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

/**
 * Singleton is metadata only. This class caches nothing, and each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAirbridgeWrapperFactory implements Factory<AirbridgeWrapper> {
  private final ApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrefDefault> prefProvider;

  public ApplicationModule_ProvideAirbridgeWrapperFactory(ApplicationModule module,
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public AirbridgeWrapper get() {
    // Java evaluates arguments left to right, so the resource provider is resolved before the
    // preference provider.
    return provideAirbridgeWrapper(module, resourceProvider.get(), prefProvider.get());
  }

  public static ApplicationModule_ProvideAirbridgeWrapperFactory create(
      ApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<PrefDefault> prefProvider) {
    return new ApplicationModule_ProvideAirbridgeWrapperFactory(module, resourceProvider, prefProvider);
  }

  public static AirbridgeWrapper provideAirbridgeWrapper(ApplicationModule instance,
      ResourceProvider resourceProvider, PrefDefault pref) {
    // A null from the module stops here with a NullPointerException instead of reaching the
    // Airbridge initializer.
    return Preconditions.checkNotNullFromProvides(instance.provideAirbridgeWrapper(resourceProvider, pref));
  }
}
