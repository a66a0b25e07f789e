/*
 * Produces a BrazeInitializer from the PrefDefault store and a BrazeWrapper through
 * ApplicationModule.provideBrazeInitializer. The wrapper is the BrazeWrapper binding built by the
 * Braze wrapper factory. The initializer is one of the four inputs the AppInitializer factory
 * gathers.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.initializer.BrazeInitializer;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;

/**
 * Singleton here is metadata; this class keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideBrazeInitializerFactory implements Factory<BrazeInitializer> {
  private final ApplicationModule module;

  private final Provider<PrefDefault> prefProvider;

  private final Provider<BrazeWrapper> wrapperProvider;

  public ApplicationModule_ProvideBrazeInitializerFactory(ApplicationModule module,
      Provider<PrefDefault> prefProvider, Provider<BrazeWrapper> wrapperProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BrazeInitializer get() {
    // Preferences are fetched before the wrapper, so if the preference provider fails, this call
    // never builds the wrapper.
    return provideBrazeInitializer(module, prefProvider.get(), wrapperProvider.get());
  }

  public static ApplicationModule_ProvideBrazeInitializerFactory create(ApplicationModule module,
      Provider<PrefDefault> prefProvider, Provider<BrazeWrapper> wrapperProvider) {
    return new ApplicationModule_ProvideBrazeInitializerFactory(module, prefProvider, wrapperProvider);
  }

  public static BrazeInitializer provideBrazeInitializer(ApplicationModule instance,
      PrefDefault pref, BrazeWrapper wrapper) {
    // Enforces a non-null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeInitializer(pref, wrapper));
  }
}
