/*
 * Produces an AmplitudeInitializer from the shared PrefDefault store and an AmplitudeWrapper,
 * leaving construction to ApplicationModule.provideAmplitudeInitializer. The wrapper comes from
 * the AmplitudeWrapper binding in this package. The finished initializer is one of the four inputs
 * the AppInitializer factory requests.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.initializer.AmplitudeInitializer;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;

/**
 * The scope is recorded, not enforced: get() on this class builds a new initializer each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAmplitudeInitializerFactory implements Factory<AmplitudeInitializer> {
  private final ApplicationModule module;

  private final Provider<PrefDefault> prefProvider;

  private final Provider<AmplitudeWrapper> wrapperProvider;

  public ApplicationModule_ProvideAmplitudeInitializerFactory(ApplicationModule module,
      Provider<PrefDefault> prefProvider, Provider<AmplitudeWrapper> wrapperProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AmplitudeInitializer get() {
    // Preferences are resolved before the wrapper, following argument order. If either provider
    // throws, the module is never called.
    return provideAmplitudeInitializer(module, prefProvider.get(), wrapperProvider.get());
  }

  public static ApplicationModule_ProvideAmplitudeInitializerFactory create(
      ApplicationModule module, Provider<PrefDefault> prefProvider,
      Provider<AmplitudeWrapper> wrapperProvider) {
    return new ApplicationModule_ProvideAmplitudeInitializerFactory(module, prefProvider, wrapperProvider);
  }

  public static AmplitudeInitializer provideAmplitudeInitializer(ApplicationModule instance,
      PrefDefault pref, AmplitudeWrapper wrapper) {
    // A static entry point that needs no factory object but keeps the same non-null check on the
    // module's result.
    return Preconditions.checkNotNullFromProvides(instance.provideAmplitudeInitializer(pref, wrapper));
  }
}
