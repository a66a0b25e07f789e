/*
 * Supplies LoginSessionController instances to Dagger. get() asks its three providers for a
 * Context, a CookieController and a PrefDefault, in that order, and hands them to the constructor
 * through newInstance. The binding carries no scope, so every get() builds a fresh controller. The
 * static create builds the factory, and the static newInstance builds a controller directly
 * without a factory object.
 */
package kr.co.talrera.brandapp.network;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.CookieController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginSessionController_Factory implements Factory<LoginSessionController> {
  private final Provider<Context> contextProvider;

  private final Provider<CookieController> cookieControllerProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public LoginSessionController_Factory(Provider<Context> contextProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.contextProvider = contextProvider;
    this.cookieControllerProvider = cookieControllerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public LoginSessionController get() {
    // Java evaluates arguments left to right, so the providers are queried in context, cookie
    // controller, preference order. A provider that throws stops construction before the
    // constructor runs.
    return newInstance(contextProvider.get(), cookieControllerProvider.get(), prefDefaultProvider.get());
  }

  public static LoginSessionController_Factory create(Provider<Context> contextProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    return new LoginSessionController_Factory(contextProvider, cookieControllerProvider, prefDefaultProvider);
  }

  public static LoginSessionController newInstance(Context context,
      CookieController cookieController, PrefDefault prefDefault) {
    return new LoginSessionController(context, cookieController, prefDefault);
  }
}
