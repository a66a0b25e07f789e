/*
 * Supplies ServiceChecker by calling ApplicationModule.provideServiceChecker, which takes no
 * inputs. Only the module is held, and every get() calls the module method again rather than
 * returning a kept instance.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideServiceCheckerFactory implements Factory<ServiceChecker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideServiceCheckerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ServiceChecker get() {
    // Has no dependency lookups, so any failure can only come from the module method.
    return provideServiceChecker(module);
  }

  public static ApplicationModule_ProvideServiceCheckerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideServiceCheckerFactory(module);
  }

  /**
   * A null from the module is turned into a NullPointerException instead of being injected.
   */
  public static ServiceChecker provideServiceChecker(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceChecker());
  }
}
