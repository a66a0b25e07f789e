/*
 * Builds the PrefDefault preference store from a Context. At each get() the Context is pulled from
 * its provider and passed to ApplicationModule.provideDefaultPreference. The qualifier metadata
 * marks that Context as the ApplicationContext-qualified binding rather than the plain Context
 * type.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideDefaultPreferenceFactory implements Factory<PrefDefault> {
  private final ApplicationModule module;

  /**
   * Nothing is requested from this provider until get() runs, so constructing the factory creates
   * no Context.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDefaultPreferenceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefDefault get() {
    // Each call resolves the Context again and re-runs the module method; no built PrefDefault is
    // held here.
    return provideDefaultPreference(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDefaultPreferenceFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDefaultPreferenceFactory(module, contextProvider);
  }

  /**
   * Rejects a null result with a NullPointerException, so code receiving PrefDefault from here
   * never gets null.
   */
  public static PrefDefault provideDefaultPreference(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultPreference(context));
  }
}
