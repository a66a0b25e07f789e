/*
 * Fills the four injected fields of a LockSettingActivity: a FingerprintManager, preferences, the
 * Const instance and analytics. Each Provider is captured at construction. injectMembers draws one
 * value from each and passes it to the matching static setter, in the fixed order fingerprint
 * manager, preferences, constants, analytics. Every setter just assigns its argument to the
 * activity's field, so it can be used alone.
 */
package kr.co.talrera.brandapp.ui.setting;

import android.hardware.fingerprint.FingerprintManager;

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
public final class LockSettingActivity_MembersInjector implements MembersInjector<LockSettingActivity> {
  private final Provider<FingerprintManager> fingerprintManagerProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<Const> appConstProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  /**
   * Providers are stored, not invoked, so nothing is resolved until injectMembers runs.
   */
  public LockSettingActivity_MembersInjector(Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.fingerprintManagerProvider = fingerprintManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appConstProvider = appConstProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order.
   */
  public static MembersInjector<LockSettingActivity> create(
      Provider<FingerprintManager> fingerprintManagerProvider,
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new LockSettingActivity_MembersInjector(fingerprintManagerProvider, preferencesProvider, appConstProvider, gaFabricAnalyticsProvider);
  }

  @Override
  public void injectMembers(LockSettingActivity instance) {
    // get() is called on every injection; if a provider throws, the fields after it in this order
    // stay unset.
    injectMFingerprintManager(instance, fingerprintManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppConst(instance, appConstProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.LockSettingActivity.mFingerprintManager")
  public static void injectMFingerprintManager(LockSettingActivity instance,
      FingerprintManager mFingerprintManager) {
    // This assigns straight to the field, so the field must stay non-private and visible from this
    // package for the setter to compile.
    instance.mFingerprintManager = mFingerprintManager;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.LockSettingActivity.preferences")
  public static void injectPreferences(LockSettingActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.LockSettingActivity.appConst")
  public static void injectAppConst(LockSettingActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.setting.LockSettingActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(LockSettingActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    // Analytics is set last, after the fingerprint manager, preferences and constants are in
    // place.
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }
}
