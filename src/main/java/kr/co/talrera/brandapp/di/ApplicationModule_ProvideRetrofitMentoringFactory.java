/*
 * Supplies a Retrofit by calling the module's provideRetrofitMentoring, which takes no
 * dependencies. get() delegates to the static method on each call, so this class caches nothing;
 * the Singleton scope metadata is left for the holder of the factory to apply.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideRetrofitMentoringFactory implements Factory<Retrofit> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRetrofitMentoringFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideRetrofitMentoring(module);
  }

  public static ApplicationModule_ProvideRetrofitMentoringFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRetrofitMentoringFactory(module);
  }

  public static Retrofit provideRetrofitMentoring(ApplicationModule instance) {
    // A null from the module method fails here with a NullPointerException instead of entering the
    // object graph.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitMentoring());
  }
}
