/*
 * Supplies a FingerprintManager to the Dagger graph by passing each request to the held
 * ApplicationModule's providesFingerprintManager method and rejecting a null result.
 */
package kr.co.talrera.brandapp.di;

import android.hardware.fingerprint.FingerprintManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvidesFingerprintManagerFactory implements Factory<FingerprintManager> {
  // Module instance whose provider method runs on every get(). The factory holds no result, so
  // each call asks the module again.
  private final ApplicationModule module;

  public ApplicationModule_ProvidesFingerprintManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FingerprintManager get() {
    return providesFingerprintManager(module);
  }

  public static ApplicationModule_ProvidesFingerprintManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesFingerprintManagerFactory(module);
  }

  public static FingerprintManager providesFingerprintManager(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // manager.
    return Preconditions.checkNotNullFromProvides(instance.providesFingerprintManager());
  }
}
