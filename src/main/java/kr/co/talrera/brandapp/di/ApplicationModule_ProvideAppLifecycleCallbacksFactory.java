/*
 * Turns a Context into an AppLifecycle through ApplicationModule.provideAppLifecycleCallbacks,
 * with a non-null check on the result. The lifecycle object is one of the inputs of the
 * AppStatusLogger factory.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.AppLifecycle;

/**
 * Besides the Singleton scope, the metadata lists the ApplicationContext qualifier. This ties the
 * Context dependency to the application-context binding rather than to an unqualified Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideAppLifecycleCallbacksFactory implements Factory<AppLifecycle> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAppLifecycleCallbacksFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLifecycle get() {
    // The context is fetched on each call and passed straight through.
    return provideAppLifecycleCallbacks(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAppLifecycleCallbacksFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAppLifecycleCallbacksFactory(module, contextProvider);
  }

  public static AppLifecycle provideAppLifecycleCallbacks(ApplicationModule instance,
      Context context) {
    // Throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLifecycleCallbacks(context));
  }
}
