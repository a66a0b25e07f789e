/*
 * Dagger factory for ReceivedCookiesInterceptor: get() reads a PrefDefault, CookieController and
 * ActionLogger from their providers and passes them to the interceptor's constructor. It needs the
 * same CookieController and PrefDefault types as AddCookiesInterceptor_Factory. Whether both
 * interceptors receive the same instances depends on the providers the component passes in, since
 * this factory stores only providers.
 */
package kr.co.talrera.brandapp.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceivedCookiesInterceptor_Factory implements Factory<ReceivedCookiesInterceptor> {
  // Providers are stored rather than values, so nothing is resolved until get() runs.
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<CookieController> controllerProvider;

  private final Provider<ActionLogger> loggerProvider;

  public ReceivedCookiesInterceptor_Factory(Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> controllerProvider, Provider<ActionLogger> loggerProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.controllerProvider = controllerProvider;
    this.loggerProvider = loggerProvider;
  }

  // A new interceptor is built on every call, because no scope is recorded for this binding.
  @Override
  public ReceivedCookiesInterceptor get() {
    return newInstance(prefDefaultProvider.get(), controllerProvider.get(), loggerProvider.get());
  }

  public static ReceivedCookiesInterceptor_Factory create(Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> controllerProvider, Provider<ActionLogger> loggerProvider) {
    return new ReceivedCookiesInterceptor_Factory(prefDefaultProvider, controllerProvider, loggerProvider);
  }

  // Argument order matches the constructor: preferences first, then controller, then logger.
  public static ReceivedCookiesInterceptor newInstance(PrefDefault prefDefault,
      CookieController controller, ActionLogger logger) {
    return new ReceivedCookiesInterceptor(prefDefault, controller, logger);
  }
}
