/*
 * Dagger factory that builds a fresh AddCookiesInterceptor on each get(), taking an AppConfig,
 * CookieController, PrefDefault and ActionLogger from its providers at that moment. create() wraps
 * the providers for the component, and newInstance() builds the interceptor directly from ready
 * objects. No scope is recorded, so nothing is cached here.
 */
package kr.co.talrera.brandapp.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCookiesInterceptor_Factory implements Factory<AddCookiesInterceptor> {
  private final Provider<AppConfig> configProvider;

  private final Provider<CookieController> controllerProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<ActionLogger> loggerProvider;

  public AddCookiesInterceptor_Factory(Provider<AppConfig> configProvider,
      Provider<CookieController> controllerProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<ActionLogger> loggerProvider) {
    this.configProvider = configProvider;
    this.controllerProvider = controllerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.loggerProvider = loggerProvider;
  }

  // Providers are read on each call, not when the factory is created, so each interceptor gets
  // whatever its providers hand out at that time.
  @Override
  public AddCookiesInterceptor get() {
    return newInstance(configProvider.get(), controllerProvider.get(), prefDefaultProvider.get(), loggerProvider.get());
  }

  public static AddCookiesInterceptor_Factory create(Provider<AppConfig> configProvider,
      Provider<CookieController> controllerProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<ActionLogger> loggerProvider) {
    return new AddCookiesInterceptor_Factory(configProvider, controllerProvider, prefDefaultProvider, loggerProvider);
  }

  // Argument order follows the interceptor's constructor (config, controller, prefDefault,
  // logger). This differs from the order RemoteModule's provider method takes.
  public static AddCookiesInterceptor newInstance(AppConfig config,
      CookieController controller, PrefDefault prefDefault, ActionLogger logger) {
    return new AddCookiesInterceptor(config, controller, prefDefault, logger);
  }
}
