/*
 * Supplies NetworkStateChecker from a Context via ApplicationModule.provideNetworkStateChecker.
 * The empty qualifier metadata means the plain Context binding is used, not the
 * ApplicationContext-qualified one. Each get() fetches the Context and re-runs the module method
 * without caching.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.NetworkStateChecker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideNetworkStateCheckerFactory implements Factory<NetworkStateChecker> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNetworkStateCheckerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateChecker get() {
    // The Context lookup happens first; if it fails, the module method never runs.
    return provideNetworkStateChecker(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNetworkStateCheckerFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNetworkStateCheckerFactory(module, contextProvider);
  }

  /**
   * Callable with any Context directly. A null checker is rejected with a NullPointerException.
   */
  public static NetworkStateChecker provideNetworkStateChecker(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStateChecker(context));
  }
}
