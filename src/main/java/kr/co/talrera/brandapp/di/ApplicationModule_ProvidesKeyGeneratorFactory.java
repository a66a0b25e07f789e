/*
 * Hands out a javax.crypto KeyGenerator built by ApplicationModule. Both get() and direct callers
 * go through the static providesKeyGenerator helper, so they share the same null check.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.crypto.KeyGenerator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvidesKeyGeneratorFactory implements Factory<KeyGenerator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesKeyGeneratorFactory(ApplicationModule module) {
    this.module = module;
  }

  // Returns whatever the module builds on each call. The factory keeps no copy of the generator.
  @Override
  public KeyGenerator get() {
    return providesKeyGenerator(module);
  }

  public static ApplicationModule_ProvidesKeyGeneratorFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesKeyGeneratorFactory(module);
  }

  public static KeyGenerator providesKeyGenerator(ApplicationModule instance) {
    // A null from the module fails here with an exception instead of reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyGenerator());
  }
}
