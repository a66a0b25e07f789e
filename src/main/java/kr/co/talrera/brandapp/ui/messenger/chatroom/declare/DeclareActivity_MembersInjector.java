/*
 * Fills a DeclareActivity's two injected fields, analytics and preferences, from Providers
 * captured at construction. injectMembers draws one value from each provider and hands it to a
 * static setter, analytics first. Each setter only assigns the value to the activity's field, so
 * it can also be called on its own.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@QualifierMetadata
@DaggerGenerated
public final class DeclareActivity_MembersInjector implements MembersInjector<DeclareActivity> {
  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<PrefDefault> preferencesProvider;

  public DeclareActivity_MembersInjector(Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<PrefDefault> preferencesProvider) {
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the injector holds no state beyond the
   * two providers.
   */
  public static MembersInjector<DeclareActivity> create(
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<PrefDefault> preferencesProvider) {
    return new DeclareActivity_MembersInjector(gaFabricAnalyticsProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DeclareActivity instance) {
    // get() is called on every injection, so each activity receives whatever its provider yields
    // at that moment.
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(DeclareActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity.preferences")
  public static void injectPreferences(DeclareActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }
}
