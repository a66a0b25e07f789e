/*
 * Creates the MentoringStatusLogger from the GAFabricAnalytics wrapper, AppLifecycle and
 * AppConfig, using the same three inputs as the Fostiny status logger. Each get() resolves them in
 * that order and passes them to ApplicationModule.provideMentoringStatusLogger, keeping no built
 * logger. Because GAFabricAnalytics depends on FirebaseAnalytics and GoogleAnalyticsSender,
 * obtaining this logger may construct that analytics chain as well.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.AppLifecycle;
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMentoringStatusLoggerFactory implements Factory<MentoringStatusLogger> {
  private final ApplicationModule module;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  /**
   * Lifecycle source for the logger, resolved only at get() time.
   */
  private final Provider<AppLifecycle> lifecycleProvider;

  private final Provider<AppConfig> configProvider;

  public ApplicationModule_ProvideMentoringStatusLoggerFactory(ApplicationModule module,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<AppLifecycle> lifecycleProvider,
      Provider<AppConfig> configProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.configProvider = configProvider;
  }

  @Override
  public MentoringStatusLogger get() {
    // Arguments are evaluated left to right: analytics, lifecycle, config. A throw from any one
    // prevents the rest and skips logger creation.
    return provideMentoringStatusLogger(module, analyticsProvider.get(), lifecycleProvider.get(), configProvider.get());
  }

  /**
   * Performs the same wiring as the constructor, forwarding its four arguments.
   */
  public static ApplicationModule_ProvideMentoringStatusLoggerFactory create(
      ApplicationModule module, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<AppLifecycle> lifecycleProvider, Provider<AppConfig> configProvider) {
    return new ApplicationModule_ProvideMentoringStatusLoggerFactory(module, analyticsProvider, lifecycleProvider, configProvider);
  }

  /**
   * Must track the module method's parameter order. A null return is turned into a
   * NullPointerException.
   */
  public static MentoringStatusLogger provideMentoringStatusLogger(ApplicationModule instance,
      GAFabricAnalytics analytics, AppLifecycle lifecycle, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringStatusLogger(analytics, lifecycle, appConfig));
  }
}
