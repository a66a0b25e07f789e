/*
 * Builds PrefNotificationCenter from the ApplicationContext-qualified Context through
 * ApplicationModule.providePrefNotificationCenter. Like the default-preference factory, it
 * resolves the qualified Context at each get() and keeps nothing between calls. Any
 * single-instance behaviour implied by the Singleton scope metadata therefore lies outside this
 * class.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvidePrefNotificationCenterFactory implements Factory<PrefNotificationCenter> {
  private final ApplicationModule module;

  /**
   * Bound to the ApplicationContext-qualified Context according to the qualifier metadata.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePrefNotificationCenterFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefNotificationCenter get() {
    // A fresh Context lookup and module call happen on every invocation.
    return providePrefNotificationCenter(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePrefNotificationCenterFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePrefNotificationCenterFactory(module, contextProvider);
  }

  /**
   * A null result from the module is converted into a NullPointerException here.
   */
  public static PrefNotificationCenter providePrefNotificationCenter(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefNotificationCenter(context));
  }
}
