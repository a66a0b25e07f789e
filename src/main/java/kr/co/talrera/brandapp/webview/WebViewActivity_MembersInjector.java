/*
 * Fills the four injected fields of a WebViewActivity. The constructor keeps a Provider for each
 * field. injectMembers requests every value and writes it through the matching public static
 * setter, in a fixed order. The static setters also let a component assign values it already
 * holds.
 */
package kr.co.talrera.brandapp.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.util.SentryLog;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  // Each Provider is queried on every injectMembers call. Whether the same object comes back each
  // time depends on the binding's scope.
  private final Provider<Const> appConstProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  // Stores the four Providers and requests nothing until injection.
  public WebViewActivity_MembersInjector(Provider<Const> appConstProvider,
      Provider<PrefDefault> preferencesProvider, Provider<SentryLog> sentryLogProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.appConstProvider = appConstProvider;
    this.preferencesProvider = preferencesProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  // Static factory mirroring the constructor's parameter order.
  public static MembersInjector<WebViewActivity> create(Provider<Const> appConstProvider,
      Provider<PrefDefault> preferencesProvider, Provider<SentryLog> sentryLogProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new WebViewActivity_MembersInjector(appConstProvider, preferencesProvider, sentryLogProvider, gaFabricAnalyticsProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Values are fetched one per field in this order. If a get() throws, the fields before it stay
    // assigned and the ones after it stay unset.
    injectAppConst(instance, appConstProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSentryLog(instance, sentryLogProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
  }

  // The named field is written directly, so it must remain non-private in WebViewActivity.
  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewActivity.appConst")
  public static void injectAppConst(WebViewActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewActivity.preferences")
  public static void injectPreferences(WebViewActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewActivity.sentryLog")
  public static void injectSentryLog(WebViewActivity instance, SentryLog sentryLog) {
    instance.sentryLog = sentryLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(WebViewActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    // Last in the sequence, so this field is set only after the other three succeeded.
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }
}
