/*
 * Supplies the ReceivedCookiesInterceptor by passing PrefDefault, CookieController and
 * ActionLogger to RemoteModule.provideReceivedCookiesInterceptor. The binding is recorded as
 * Singleton-scoped with no qualifier, unlike the Named Retrofit and API bindings. get() itself
 * holds no instance and asks all three providers again on each call, so any sharing of the
 * interceptor depends on the code that wraps this factory.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.remote.ReceivedCookiesInterceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideReceivedCookiesInterceptorFactory implements Factory<ReceivedCookiesInterceptor> {
  private final RemoteModule module;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<CookieController> cookieControllerProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  public RemoteModule_ProvideReceivedCookiesInterceptorFactory(RemoteModule module,
      Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<ActionLogger> actionLoggerProvider) {
    this.module = module;
    this.prefDefaultProvider = prefDefaultProvider;
    this.cookieControllerProvider = cookieControllerProvider;
    this.actionLoggerProvider = actionLoggerProvider;
  }

  // Dependencies are obtained in the order prefDefault, cookieController, actionLogger; a provider
  // that throws prevents the interceptor from being built.
  @Override
  public ReceivedCookiesInterceptor get() {
    return provideReceivedCookiesInterceptor(module, prefDefaultProvider.get(), cookieControllerProvider.get(), actionLoggerProvider.get());
  }

  public static RemoteModule_ProvideReceivedCookiesInterceptorFactory create(RemoteModule module,
      Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<ActionLogger> actionLoggerProvider) {
    return new RemoteModule_ProvideReceivedCookiesInterceptorFactory(module, prefDefaultProvider, cookieControllerProvider, actionLoggerProvider);
  }

  // The module result is checked for null so that a missing interceptor fails here with
  // NullPointerException instead of later, when a network client uses it.
  public static ReceivedCookiesInterceptor provideReceivedCookiesInterceptor(RemoteModule instance,
      PrefDefault prefDefault, CookieController cookieController, ActionLogger actionLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideReceivedCookiesInterceptor(prefDefault, cookieController, actionLogger));
  }
}
