/*
 * Gathers four startup initializers, Timber, Amplitude, Braze and Airbridge, into one
 * AppInitializer through ApplicationModule.provideAppInitializer. Three of these inputs come from
 * other factories in this package, and each of those needs its own wrapper. One get() here can
 * therefore build the Amplitude, Braze and Airbridge wrappers and initializers. The factory only
 * collects the pieces; what the AppInitializer does with them is decided by the module.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.initializer.AirbridgeInitializer;
import kr.co.talrera.brandapp.initializer.AmplitudeInitializer;
import kr.co.talrera.brandapp.initializer.BrazeInitializer;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer;
import kr.co.talrera.brandapp.libraries.framework.base.app.TimberInitializer;

/**
 * Singleton is noted as metadata. The factory keeps no instance between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAppInitializerFactory implements Factory<AppInitializer> {
  private final ApplicationModule module;

  private final Provider<TimberInitializer> timberInitializerProvider;

  private final Provider<AmplitudeInitializer> amplitudeInitializerProvider;

  private final Provider<BrazeInitializer> brazeInitializerProvider;

  private final Provider<AirbridgeInitializer> airbridgeInitializerProvider;

  /**
   * Each provider is stored as given and none is called here, so building this factory starts no
   * initializer.
   */
  public ApplicationModule_ProvideAppInitializerFactory(ApplicationModule module,
      Provider<TimberInitializer> timberInitializerProvider,
      Provider<AmplitudeInitializer> amplitudeInitializerProvider,
      Provider<BrazeInitializer> brazeInitializerProvider,
      Provider<AirbridgeInitializer> airbridgeInitializerProvider) {
    this.module = module;
    this.timberInitializerProvider = timberInitializerProvider;
    this.amplitudeInitializerProvider = amplitudeInitializerProvider;
    this.brazeInitializerProvider = brazeInitializerProvider;
    this.airbridgeInitializerProvider = airbridgeInitializerProvider;
  }

  @Override
  public AppInitializer get() {
    // The four providers are queried in argument order: Timber, Amplitude, Braze, then Airbridge.
    // An exception from an earlier one prevents the later ones from being built. This is only the
    // order of resolution, not the order in which the initializers run later.
    return provideAppInitializer(module, timberInitializerProvider.get(), amplitudeInitializerProvider.get(), brazeInitializerProvider.get(), airbridgeInitializerProvider.get());
  }

  public static ApplicationModule_ProvideAppInitializerFactory create(ApplicationModule module,
      Provider<TimberInitializer> timberInitializerProvider,
      Provider<AmplitudeInitializer> amplitudeInitializerProvider,
      Provider<BrazeInitializer> brazeInitializerProvider,
      Provider<AirbridgeInitializer> airbridgeInitializerProvider) {
    return new ApplicationModule_ProvideAppInitializerFactory(module, timberInitializerProvider, amplitudeInitializerProvider, brazeInitializerProvider, airbridgeInitializerProvider);
  }

  public static AppInitializer provideAppInitializer(ApplicationModule instance,
      TimberInitializer timberInitializer, AmplitudeInitializer amplitudeInitializer,
      BrazeInitializer brazeInitializer, AirbridgeInitializer airbridgeInitializer) {
    // Rejects a null AppInitializer with a NullPointerException, so the startup code always
    // receives an instance.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInitializer(timberInitializer, amplitudeInitializer, brazeInitializer, airbridgeInitializer));
  }
}
