/*
 * Provides the TimberInitializer by calling ApplicationModule.provideTimberInitializer with no
 * further inputs. Each get() re-runs that method, since this class holds nothing but the module.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talrera.brandapp.libraries.framework.base.app.TimberInitializer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideTimberInitializerFactory implements Factory<TimberInitializer> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTimberInitializerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TimberInitializer get() {
    // There are no other providers to resolve, so the result depends only on the module method.
    return provideTimberInitializer(module);
  }

  public static ApplicationModule_ProvideTimberInitializerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTimberInitializerFactory(module);
  }

  /**
   * Rejects a null initializer with a NullPointerException before any caller can use it.
   */
  public static TimberInitializer provideTimberInitializer(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimberInitializer());
  }
}
