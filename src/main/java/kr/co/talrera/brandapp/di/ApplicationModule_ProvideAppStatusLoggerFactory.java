/*
 * Builds the AppStatusLogger from four inputs by delegating to
 * ApplicationModule.provideAppStatusLogger: the PrefDefault store, a GAFabricAnalytics instance,
 * the AppLifecycle and the AppConfig. Two of these come from factories in this package, the
 * lifecycle from the AppLifecycle callbacks factory and the config from the AppConfig factory.
 * Building a logger may therefore build both of them first. No dependency is resolved until get()
 * runs.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.AppLifecycle;
import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.util.AppStatusLogger;

/**
 * Singleton scope is declared as metadata only. This class returns a fresh logger on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAppStatusLoggerFactory implements Factory<AppStatusLogger> {
  private final ApplicationModule module;

  private final Provider<PrefDefault> prefProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  private final Provider<AppLifecycle> lifecycleProvider;

  private final Provider<AppConfig> configProvider;

  /**
   * Only stores the four providers; nothing is resolved at construction.
   */
  public ApplicationModule_ProvideAppStatusLoggerFactory(ApplicationModule module,
      Provider<PrefDefault> prefProvider, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<AppLifecycle> lifecycleProvider, Provider<AppConfig> configProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.analyticsProvider = analyticsProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AppStatusLogger get() {
    // Resolution follows argument order: preferences, analytics, lifecycle, then config. A failure
    // in any of them means the module is never called.
    return provideAppStatusLogger(module, prefProvider.get(), analyticsProvider.get(), lifecycleProvider.get(), configProvider.get());
  }

  public static ApplicationModule_ProvideAppStatusLoggerFactory create(ApplicationModule module,
      Provider<PrefDefault> prefProvider, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<AppLifecycle> lifecycleProvider, Provider<AppConfig> configProvider) {
    return new ApplicationModule_ProvideAppStatusLoggerFactory(module, prefProvider, analyticsProvider, lifecycleProvider, configProvider);
  }

  public static AppStatusLogger provideAppStatusLogger(ApplicationModule instance, PrefDefault pref,
      GAFabricAnalytics analytics, AppLifecycle lifecycle, AppConfig config) {
    // A static form for callers that already hold every dependency. It still throws a
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppStatusLogger(pref, analytics, lifecycle, config));
  }
}
