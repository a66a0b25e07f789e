/*
 * Bridges ApplicationModule's providesKeystore method into Dagger as a Factory of
 * java.security.KeyStore. create() builds the factory, and get() asks the module again on every
 * call.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.KeyStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplicationModule_ProvidesKeystoreFactory implements Factory<KeyStore> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesKeystoreFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public KeyStore get() {
    return providesKeystore(module);
  }

  // Static entry point for building the factory; it is equivalent to the public constructor.
  public static ApplicationModule_ProvidesKeystoreFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesKeystoreFactory(module);
  }

  public static KeyStore providesKeystore(ApplicationModule instance) {
    // Rejects a null KeyStore from the module with an exception, so anything injected through here
    // is non-null.
    return Preconditions.checkNotNullFromProvides(instance.providesKeystore());
  }
}
