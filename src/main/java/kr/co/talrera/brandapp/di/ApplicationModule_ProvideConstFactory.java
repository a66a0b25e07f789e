/*
 * Supplies the Const object by passing the PrefDefault store to ApplicationModule.provideConst and
 * rejecting a null result. Because Const is built from the preference store, its contents can
 * depend on what the store holds when get() runs.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;

/**
 * Singleton is metadata only; any caching happens outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideConstFactory implements Factory<Const> {
  private final ApplicationModule module;

  private final Provider<PrefDefault> prefProvider;

  public ApplicationModule_ProvideConstFactory(ApplicationModule module,
      Provider<PrefDefault> prefProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
  }

  @Override
  public Const get() {
    // Preferences are fetched again on every call.
    return provideConst(module, prefProvider.get());
  }

  public static ApplicationModule_ProvideConstFactory create(ApplicationModule module,
      Provider<PrefDefault> prefProvider) {
    return new ApplicationModule_ProvideConstFactory(module, prefProvider);
  }

  public static Const provideConst(ApplicationModule instance, PrefDefault pref) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConst(pref));
  }
}
