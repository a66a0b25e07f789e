/*
 * Provides a CookieController built from a Context. get() reads the Context provider, passes the
 * Context to RemoteModule.provideCookieController and null-checks the result.
 */
package kr.co.talrera.brandapp.remote.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.CookieController;

/**
 * The ApplicationContext qualifier in the metadata marks the Context dependency as the application
 * context. Singleton scope means one controller per component.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideCookieControllerFactory implements Factory<CookieController> {
  private final RemoteModule module;

  private final Provider<Context> contextProvider;

  public RemoteModule_ProvideCookieControllerFactory(RemoteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CookieController get() {
    return provideCookieController(module, contextProvider.get());
  }

  public static RemoteModule_ProvideCookieControllerFactory create(RemoteModule module,
      Provider<Context> contextProvider) {
    return new RemoteModule_ProvideCookieControllerFactory(module, contextProvider);
  }

  public static CookieController provideCookieController(RemoteModule instance, Context context) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCookieController(context));
  }
}
