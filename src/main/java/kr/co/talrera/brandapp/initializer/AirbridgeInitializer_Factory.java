/*
 * Dagger factory for AirbridgeInitializer, holding a Provider of AirbridgeWrapper. On each get()
 * it asks that provider for a wrapper and builds a new initializer with it.
 */
package kr.co.talrera.brandapp.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirbridgeInitializer_Factory implements Factory<AirbridgeInitializer> {
  private final Provider<AirbridgeWrapper> wrapperProvider;

  public AirbridgeInitializer_Factory(Provider<AirbridgeWrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AirbridgeInitializer get() {
    return newInstance(wrapperProvider.get());
  }

  public static AirbridgeInitializer_Factory create(
      Provider<AirbridgeWrapper> wrapperProvider) {
    return new AirbridgeInitializer_Factory(wrapperProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a wrapper; get() also goes
   * through here, so both paths build the initializer the same way.
   */
  public static AirbridgeInitializer newInstance(AirbridgeWrapper wrapper) {
    return new AirbridgeInitializer(wrapper);
  }
}
