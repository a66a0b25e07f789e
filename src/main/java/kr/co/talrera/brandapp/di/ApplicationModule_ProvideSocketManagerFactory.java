/*
 * Supplies the SocketManager by calling the module's provideSocketManager, which takes no inputs.
 * Every get() repeats that call, so a single shared SocketManager exists only if the caller wraps
 * this factory in the Singleton scope it declares.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talrera.brandapp.network.messenger.SocketManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSocketManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SocketManager get() {
    return provideSocketManager(module);
  }

  public static ApplicationModule_ProvideSocketManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSocketManagerFactory(module);
  }

  // Static, so the module method can be invoked without a factory instance; a null result throws
  // NullPointerException.
  public static SocketManager provideSocketManager(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocketManager());
  }
}
