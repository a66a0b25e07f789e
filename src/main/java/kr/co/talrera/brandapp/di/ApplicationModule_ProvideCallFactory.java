/*
 * Supplies the Retrofit instance from ApplicationModule.provideCall. Unlike the API factories, it
 * takes no other inputs.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideCallFactory implements Factory<Retrofit> {
  /**
   * This is the only dependency, so everything the returned Retrofit needs must come from the
   * module itself.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideCallFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideCall(module);
  }

  public static ApplicationModule_ProvideCallFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCallFactory(module);
  }

  public static Retrofit provideCall(ApplicationModule instance) {
    // A null result from the module throws NullPointerException here instead of failing later,
    // when the Retrofit is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideCall());
  }
}
