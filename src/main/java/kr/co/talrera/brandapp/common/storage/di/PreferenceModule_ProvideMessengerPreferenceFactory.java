/*
 * Exposes PreferenceModule.provideMessengerPreference as a factory. It holds the module object
 * itself plus a provider for the application Context, and get() fetches the Context and delegates
 * to the static provideMessengerPreference. That static method calls the module and rejects a null
 * result, so a PrefMessenger obtained here is never null.
 */
package kr.co.talrera.brandapp.common.storage.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefMessenger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PreferenceModule_ProvideMessengerPreferenceFactory implements Factory<PrefMessenger> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvideMessengerPreferenceFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefMessenger get() {
    return provideMessengerPreference(module, contextProvider.get());
  }

  public static PreferenceModule_ProvideMessengerPreferenceFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvideMessengerPreferenceFactory(module, contextProvider);
  }

  public static PrefMessenger provideMessengerPreference(PreferenceModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // the failure surfaces here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerPreference(context));
  }
}
