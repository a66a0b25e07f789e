/*
 * Supplies a javax.crypto.Cipher by calling ApplicationModule.providesCipher. Unlike most
 * factories here, its scope metadata is empty, so the binding carries no Singleton marking. Each
 * get() re-runs providesCipher, and whatever that method returns is what each consumer receives.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.crypto.Cipher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvidesCipherFactory implements Factory<Cipher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesCipherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Cipher get() {
    // No instance is kept, so two calls reach the module method twice.
    return providesCipher(module);
  }

  public static ApplicationModule_ProvidesCipherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesCipherFactory(module);
  }

  /**
   * A null Cipher from the module is rejected with a NullPointerException.
   */
  public static Cipher providesCipher(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCipher());
  }
}
