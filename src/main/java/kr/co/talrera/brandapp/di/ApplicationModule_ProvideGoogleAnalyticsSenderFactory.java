/*
 * Builds GoogleAnalyticsSender from a Context and AppConfig through
 * ApplicationModule.provideGoogleAnalyticsSender. Unlike the FirebaseAnalytics and preference
 * factories, its qualifier metadata is empty. The Context it requests is therefore the unqualified
 * type, which ApplicationModule also supplies via providesContext, rather than the
 * ApplicationContext-qualified one.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.util.GoogleAnalyticsSender;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideGoogleAnalyticsSenderFactory implements Factory<GoogleAnalyticsSender> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Configuration handed to the sender alongside the Context; it is looked up only when get()
   * runs.
   */
  private final Provider<AppConfig> configProvider;

  public ApplicationModule_ProvideGoogleAnalyticsSenderFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppConfig> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GoogleAnalyticsSender get() {
    // Context is resolved before AppConfig. Every call re-runs the module method, so nothing is
    // reused inside this class.
    return provideGoogleAnalyticsSender(module, contextProvider.get(), configProvider.get());
  }

  public static ApplicationModule_ProvideGoogleAnalyticsSenderFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<AppConfig> configProvider) {
    return new ApplicationModule_ProvideGoogleAnalyticsSenderFactory(module, contextProvider, configProvider);
  }

  /**
   * Usable directly with explicit arguments. A null from the module becomes a
   * NullPointerException.
   */
  public static GoogleAnalyticsSender provideGoogleAnalyticsSender(ApplicationModule instance,
      Context context, AppConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleAnalyticsSender(context, config));
  }
}
