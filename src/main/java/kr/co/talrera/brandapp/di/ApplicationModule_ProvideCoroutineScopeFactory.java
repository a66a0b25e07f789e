/*
 * Supplies the app-wide CoroutineScope by calling ApplicationModule.provideCoroutineScope, which
 * needs no other dependency. get() keeps no instance, so any reuse implied by the Singleton scope
 * metadata depends on whoever holds this factory.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCoroutineScopeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return provideCoroutineScope(module);
  }

  public static ApplicationModule_ProvideCoroutineScopeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCoroutineScopeFactory(module);
  }

  /**
   * Callable without a factory instance. A null from the module method is turned into a
   * NullPointerException here rather than handed to consumers.
   */
  public static CoroutineScope provideCoroutineScope(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineScope());
  }
}
