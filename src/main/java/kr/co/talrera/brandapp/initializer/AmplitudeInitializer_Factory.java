/*
 * Dagger factory for AmplitudeInitializer, which needs a PrefDefault and an AmplitudeWrapper.
 * get() asks both providers for an instance, the preference store first and then the wrapper. It
 * passes them to newInstance(), which calls the constructor with the arguments in that same order.
 */
package kr.co.talrera.brandapp.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeInitializer_Factory implements Factory<AmplitudeInitializer> {
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<AmplitudeWrapper> wrapperProvider;

  public AmplitudeInitializer_Factory(Provider<PrefDefault> prefDefaultProvider,
      Provider<AmplitudeWrapper> wrapperProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AmplitudeInitializer get() {
    // Both providers are read on every call, so each get() constructs a fresh initializer even
    // when the providers hand back shared objects.
    return newInstance(prefDefaultProvider.get(), wrapperProvider.get());
  }

  public static AmplitudeInitializer_Factory create(Provider<PrefDefault> prefDefaultProvider,
      Provider<AmplitudeWrapper> wrapperProvider) {
    return new AmplitudeInitializer_Factory(prefDefaultProvider, wrapperProvider);
  }

  public static AmplitudeInitializer newInstance(PrefDefault prefDefault,
      AmplitudeWrapper wrapper) {
    return new AmplitudeInitializer(prefDefault, wrapper);
  }
}
