/*
 * Turns PreferenceModule.providePrefVersion into a factory. The module instance is kept as a plain
 * field, while the application Context comes from a provider on each call. The static
 * providePrefVersion makes the actual module call.
 */
package kr.co.talrera.brandapp.common.storage.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefVersion;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferenceModule_ProvidePrefVersionFactory implements Factory<PrefVersion> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePrefVersionFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefVersion get() {
    return providePrefVersion(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePrefVersionFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePrefVersionFactory(module, contextProvider);
  }

  public static PrefVersion providePrefVersion(PreferenceModule instance, Context context) {
    // A null PrefVersion from the module is not passed on: the check throws NullPointerException,
    // so callers may treat the returned value as non-null.
    return Preconditions.checkNotNullFromProvides(instance.providePrefVersion(context));
  }
}
