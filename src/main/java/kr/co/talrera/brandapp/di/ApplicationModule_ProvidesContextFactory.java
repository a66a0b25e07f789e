/*
 * Supplies the unqualified Context binding by calling ApplicationModule.providesContext. Its scope
 * metadata is empty, so no Singleton marking applies. Each get() calls the module method again.
 * Factories with empty qualifier metadata, such as the network-checker and session-controller
 * ones, request this unqualified Context type.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Takes no dependencies, so the result comes straight from the module.
    return providesContext(module);
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesContextFactory(module);
  }

  /**
   * A null Context is converted into a NullPointerException rather than passed on.
   */
  public static Context providesContext(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
