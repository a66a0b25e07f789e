/*
 * Dagger factory that builds a new CookieController from the Context its provider supplies on
 * every get(). It records no scope and caches nothing, so each call to get() returns its own
 * controller.
 */
package kr.co.talrera.brandapp.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookieController_Factory implements Factory<CookieController> {
  private final Provider<Context> contextProvider;

  public CookieController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieController get() {
    return newInstance(contextProvider.get());
  }

  public static CookieController_Factory create(Provider<Context> contextProvider) {
    return new CookieController_Factory(contextProvider);
  }

  // Static path for building a controller from a Context that is already at hand, without going
  // through a provider.
  public static CookieController newInstance(Context context) {
    return new CookieController(context);
  }
}
