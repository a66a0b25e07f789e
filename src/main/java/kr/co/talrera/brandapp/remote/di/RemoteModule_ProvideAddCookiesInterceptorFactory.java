/*
 * Dagger factory for the AddCookiesInterceptor binding that RemoteModule provides. get() resolves
 * the config, preferences, cookie controller and logger, then lets the module's provider method
 * build the interceptor. Unlike AddCookiesInterceptor_Factory, which calls the interceptor's
 * constructor directly, this route goes through the module and is marked Singleton.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.remote.AddCookiesInterceptor;
import kr.co.talrera.brandapp.remote.CookieController;

/**
 * The Singleton scope is only recorded here. get() itself builds a new interceptor each time, so
 * keeping a single instance depends on how the component uses this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideAddCookiesInterceptorFactory implements Factory<AddCookiesInterceptor> {
  // Module object whose instance method does the actual building.
  private final RemoteModule module;

  private final Provider<AppConfig> configProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<CookieController> controllerProvider;

  private final Provider<ActionLogger> loggerProvider;

  public RemoteModule_ProvideAddCookiesInterceptorFactory(RemoteModule module,
      Provider<AppConfig> configProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> controllerProvider, Provider<ActionLogger> loggerProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.controllerProvider = controllerProvider;
    this.loggerProvider = loggerProvider;
  }

  // Providers are read in the module method's parameter order: config, prefDefault, controller,
  // logger.
  @Override
  public AddCookiesInterceptor get() {
    return provideAddCookiesInterceptor(module, configProvider.get(), prefDefaultProvider.get(), controllerProvider.get(), loggerProvider.get());
  }

  public static RemoteModule_ProvideAddCookiesInterceptorFactory create(RemoteModule module,
      Provider<AppConfig> configProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> controllerProvider, Provider<ActionLogger> loggerProvider) {
    return new RemoteModule_ProvideAddCookiesInterceptorFactory(module, configProvider, prefDefaultProvider, controllerProvider, loggerProvider);
  }

  // This order differs from AddCookiesInterceptor's own constructor (config, controller,
  // prefDefault, logger), so arguments must not be carried across between the two factories by
  // position. A null from the module raises a NullPointerException.
  public static AddCookiesInterceptor provideAddCookiesInterceptor(RemoteModule instance,
      AppConfig config, PrefDefault prefDefault, CookieController controller, ActionLogger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddCookiesInterceptor(config, prefDefault, controller, logger));
  }
}
