/*
 * Assembles the LoginSessionController from a Context, a CookieController and the PrefDefault
 * store by passing all three to ApplicationModule.provideLoginSessionController. The qualifier
 * metadata is empty, so the Context is the unqualified binding. PrefDefault is the type the
 * default-preference factory builds from the ApplicationContext-qualified Context. Nothing is
 * cached, and each get() resolves the three inputs afresh.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.remote.CookieController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideLoginSessionControllerFactory implements Factory<LoginSessionController> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Cookie handling collaborator given to the session controller; it is fetched only inside get().
   */
  private final Provider<CookieController> cookieControllerProvider;

  /**
   * Preference store the controller receives; it is requested last on each call.
   */
  private final Provider<PrefDefault> prefDefaultProvider;

  public ApplicationModule_ProvideLoginSessionControllerFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<CookieController> cookieControllerProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cookieControllerProvider = cookieControllerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public LoginSessionController get() {
    // The order is Context, CookieController, PrefDefault. An exception from an earlier provider
    // stops the later ones from being asked, and the controller is not built.
    return provideLoginSessionController(module, contextProvider.get(), cookieControllerProvider.get(), prefDefaultProvider.get());
  }

  /**
   * Equivalent to the constructor; the arguments pass through in the same order.
   */
  public static ApplicationModule_ProvideLoginSessionControllerFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    return new ApplicationModule_ProvideLoginSessionControllerFactory(module, contextProvider, cookieControllerProvider, prefDefaultProvider);
  }

  /**
   * Parameter order must match the module method's. A null controller is rejected with a
   * NullPointerException.
   */
  public static LoginSessionController provideLoginSessionController(ApplicationModule instance,
      Context context, CookieController cookieController, PrefDefault prefDefault) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginSessionController(context, cookieController, prefDefault));
  }
}
