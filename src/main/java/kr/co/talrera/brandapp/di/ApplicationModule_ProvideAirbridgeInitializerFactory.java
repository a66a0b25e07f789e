/*
 * Supplies an AirbridgeInitializer by asking the wrapper provider for an AirbridgeWrapper and
 * passing it to ApplicationModule.provideAirbridgeInitializer, rejecting a null result. The
 * wrapper comes from the AirbridgeWrapper binding that
 * ApplicationModule_ProvideAirbridgeWrapperFactory in this package builds.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.initializer.AirbridgeInitializer;
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;

/**
 * The Singleton scope is only recorded here. Each get() builds a new initializer, so one shared
 * instance depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAirbridgeInitializerFactory implements Factory<AirbridgeInitializer> {
  private final ApplicationModule module;

  /**
   * Kept as a provider, so no wrapper is built until get() runs.
   */
  private final Provider<AirbridgeWrapper> wrapperProvider;

  public ApplicationModule_ProvideAirbridgeInitializerFactory(ApplicationModule module,
      Provider<AirbridgeWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AirbridgeInitializer get() {
    // The wrapper is fetched from its provider on every call, not once at construction.
    return provideAirbridgeInitializer(module, wrapperProvider.get());
  }

  public static ApplicationModule_ProvideAirbridgeInitializerFactory create(ApplicationModule module,
      Provider<AirbridgeWrapper> wrapperProvider) {
    return new ApplicationModule_ProvideAirbridgeInitializerFactory(module, wrapperProvider);
  }

  public static AirbridgeInitializer provideAirbridgeInitializer(ApplicationModule instance,
      AirbridgeWrapper wrapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAirbridgeInitializer(wrapper));
  }
}
