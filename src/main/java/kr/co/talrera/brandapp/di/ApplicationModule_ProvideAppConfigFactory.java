/*
 * Assembles the AppConfig from the Application, the PrefDefault store and a NetworkStateChecker by
 * calling ApplicationModule.provideAppConfig. Two other bindings in this package consume the
 * config, the AppStatusLogger and AudioWebSocketChannel factories, so a change to its inputs
 * reaches both. Dependencies are pulled from their providers only when get() is called.
 */
package kr.co.talrera.brandapp.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.network.NetworkStateChecker;

/**
 * Recorded as Singleton, yet get() on this object has no cache. Sharing one AppConfig between the
 * logger and the websocket channel depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PrefDefault> prefProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  public ApplicationModule_ProvideAppConfigFactory(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<PrefDefault> prefProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.prefProvider = prefProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
  }

  @Override
  public AppConfig get() {
    // Arguments resolve left to right: the application, then preferences, then the network
    // checker.
    return provideAppConfig(module, applicationProvider.get(), prefProvider.get(), networkStateCheckerProvider.get());
  }

  public static ApplicationModule_ProvideAppConfigFactory create(ApplicationModule module,
      Provider<Application> applicationProvider, Provider<PrefDefault> prefProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider) {
    // Equivalent to the constructor. The static form lets the component build the factory without
    // calling the constructor directly.
    return new ApplicationModule_ProvideAppConfigFactory(module, applicationProvider, prefProvider, networkStateCheckerProvider);
  }

  public static AppConfig provideAppConfig(ApplicationModule instance, Application application,
      PrefDefault pref, NetworkStateChecker networkStateChecker) {
    // A null config fails here with a NullPointerException rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig(application, pref, networkStateChecker));
  }
}
