/*
 * Dagger factory that builds FingerprintUiHelper.FingerprintUiHelperBuilder objects from a
 * FingerprintManager supplied by a Provider. create() wraps a provider into a factory. get() asks
 * that provider for a manager and passes it to newInstance(), which calls the builder's
 * constructor directly.
 */
package kr.co.talrera.brandapp.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FingerprintUiHelper_FingerprintUiHelperBuilder_Factory implements Factory<FingerprintUiHelper.FingerprintUiHelperBuilder> {
  private final Provider<FingerprintManager> managerProvider;

  public FingerprintUiHelper_FingerprintUiHelperBuilder_Factory(
      Provider<FingerprintManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public FingerprintUiHelper.FingerprintUiHelperBuilder get() {
    // The provider is read on every call, so each get() returns a new builder; whether the manager
    // is shared depends on how that provider is scoped.
    return newInstance(managerProvider.get());
  }

  public static FingerprintUiHelper_FingerprintUiHelperBuilder_Factory create(
      Provider<FingerprintManager> managerProvider) {
    return new FingerprintUiHelper_FingerprintUiHelperBuilder_Factory(managerProvider);
  }

  public static FingerprintUiHelper.FingerprintUiHelperBuilder newInstance(
      FingerprintManager manager) {
    return new FingerprintUiHelper.FingerprintUiHelperBuilder(manager);
  }
}
