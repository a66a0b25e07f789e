/*
 * Supplies the IntentProvider by calling ApplicationModule.provideIntentProvider, which takes no
 * inputs. Only the module is held, and each get() invokes the module method again.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideIntentProviderFactory implements Factory<IntentProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIntentProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IntentProvider get() {
    // No dependency lookup is needed, so this call cannot fail on another binding, only inside the
    // module method.
    return provideIntentProvider(module);
  }

  public static ApplicationModule_ProvideIntentProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIntentProviderFactory(module);
  }

  /**
   * A null result is converted into a NullPointerException before it can reach injected code.
   */
  public static IntentProvider provideIntentProvider(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntentProvider());
  }
}
