/*
 * Fills a SettingActivity's three injected fields (preferences, constants and analytics) from
 * Providers held since construction. injectMembers calls get() on each provider and passes the
 * result to the matching static setter in that order. Each setter only assigns its argument to the
 * activity's field and works on its own.
 */
package kr.co.talrera.brandapp.ui.setting;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@QualifierMetadata
@DaggerGenerated
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<Const> appConstProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  /**
   * The constructor only stores the providers; no value is requested until injectMembers.
   */
  public SettingActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<Const> appConstProvider, Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConstProvider = appConstProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SettingActivity> create(Provider<PrefDefault> preferencesProvider,
      Provider<Const> appConstProvider, Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new SettingActivity_MembersInjector(preferencesProvider, appConstProvider, gaFabricAnalyticsProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A fresh get() happens on each injection; if one throws, the fields later in this order
    // remain unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConst(instance, appConstProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.SettingActivity.preferences")
  public static void injectPreferences(SettingActivity instance, PrefDefault preferences) {
    // This is a direct field assignment, so preferences must not be private in SettingActivity.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.SettingActivity.appConst")
  public static void injectAppConst(SettingActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.SettingActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(SettingActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }
}
