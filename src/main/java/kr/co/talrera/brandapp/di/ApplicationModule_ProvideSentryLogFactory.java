/*
 * Creates the SentryLog from the PrefDefault store by calling ApplicationModule.provideSentryLog.
 * PrefDefault is requested from its provider on each get(), and no SentryLog is stored in this
 * class.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.util.SentryLog;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideSentryLogFactory implements Factory<SentryLog> {
  private final ApplicationModule module;

  /**
   * Provider of the preference store that SentryLog is built from; it is only queried inside
   * get().
   */
  private final Provider<PrefDefault> prefDefaultProvider;

  public ApplicationModule_ProvideSentryLogFactory(ApplicationModule module,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public SentryLog get() {
    // If resolving PrefDefault throws, provideSentryLog is never called.
    return provideSentryLog(module, prefDefaultProvider.get());
  }

  public static ApplicationModule_ProvideSentryLogFactory create(ApplicationModule module,
      Provider<PrefDefault> prefDefaultProvider) {
    return new ApplicationModule_ProvideSentryLogFactory(module, prefDefaultProvider);
  }

  /**
   * Accepts an explicit PrefDefault. A null SentryLog from the module becomes a
   * NullPointerException.
   */
  public static SentryLog provideSentryLog(ApplicationModule instance, PrefDefault prefDefault) {
    return Preconditions.checkNotNullFromProvides(instance.provideSentryLog(prefDefault));
  }
}
