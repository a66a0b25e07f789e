/*
 * Dagger factory for BrazeInitializer, holding providers for a PrefDefault and a BrazeWrapper.
 * get() resolves both providers, preferences first, and hands the results to newInstance(), which
 * passes them straight to the constructor.
 */
package kr.co.talrera.brandapp.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeInitializer_Factory implements Factory<BrazeInitializer> {
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<BrazeWrapper> wrapperProvider;

  public BrazeInitializer_Factory(Provider<PrefDefault> prefDefaultProvider,
      Provider<BrazeWrapper> wrapperProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public BrazeInitializer get() {
    return newInstance(prefDefaultProvider.get(), wrapperProvider.get());
  }

  /**
   * create() only wraps the two providers and resolves nothing; a provider that fails surfaces on
   * the first get() rather than here.
   */
  public static BrazeInitializer_Factory create(Provider<PrefDefault> prefDefaultProvider,
      Provider<BrazeWrapper> wrapperProvider) {
    return new BrazeInitializer_Factory(prefDefaultProvider, wrapperProvider);
  }

  public static BrazeInitializer newInstance(PrefDefault prefDefault, BrazeWrapper wrapper) {
    return new BrazeInitializer(prefDefault, wrapper);
  }
}
