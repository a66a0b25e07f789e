/*
 * Combines a FirebaseAnalytics instance and a GoogleAnalyticsSender into the GAFabricAnalytics
 * wrapper via ApplicationModule.provideGAFabricAnalytics. Both inputs are fetched on every get(),
 * FirebaseAnalytics first, and no wrapper is kept here. By type, this sits in the middle of the
 * analytics path. Context feeds FirebaseAnalytics and GoogleAnalyticsSender, these feed this
 * wrapper, and the wrapper feeds the Fostiny and Mentoring status loggers.
 */
package kr.co.talrera.brandapp.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.libraries.framework.util.GoogleAnalyticsSender;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideGAFabricAnalyticsFactory implements Factory<GAFabricAnalytics> {
  private final ApplicationModule module;

  /**
   * Resolved per get() call; the factory never holds a FirebaseAnalytics itself.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<GoogleAnalyticsSender> senderProvider;

  public ApplicationModule_ProvideGAFabricAnalyticsFactory(ApplicationModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GoogleAnalyticsSender> senderProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.senderProvider = senderProvider;
  }

  @Override
  public GAFabricAnalytics get() {
    // If either provider throws, provideGAFabricAnalytics is skipped. Because arguments are
    // evaluated left to right, a FirebaseAnalytics failure also means senderProvider is never
    // asked.
    return provideGAFabricAnalytics(module, firebaseAnalyticsProvider.get(), senderProvider.get());
  }

  public static ApplicationModule_ProvideGAFabricAnalyticsFactory create(ApplicationModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GoogleAnalyticsSender> senderProvider) {
    return new ApplicationModule_ProvideGAFabricAnalyticsFactory(module, firebaseAnalyticsProvider, senderProvider);
  }

  /**
   * Rejects a null wrapper with a NullPointerException so downstream loggers never receive null.
   */
  public static GAFabricAnalytics provideGAFabricAnalytics(ApplicationModule instance,
      FirebaseAnalytics firebaseAnalytics, GoogleAnalyticsSender sender) {
    return Preconditions.checkNotNullFromProvides(instance.provideGAFabricAnalytics(firebaseAnalytics, sender));
  }
}
