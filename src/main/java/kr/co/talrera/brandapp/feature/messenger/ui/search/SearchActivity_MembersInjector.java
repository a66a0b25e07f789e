/*
 * Sets the preferences and gaFabricAnalytics fields of a SearchActivity from two Providers kept
 * since construction. injectMembers takes a value from each provider and passes it to the matching
 * static method, which only assigns the field. Preferences are set before analytics.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@DaggerGenerated
@QualifierMetadata
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  public SearchActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new SearchActivity_MembersInjector(preferencesProvider, gaFabricAnalyticsProvider);
  }

  /**
   * Providers are queried on every call, so reuse of the same objects depends on their scope. If
   * the first provider throws, analytics is left unset.
   */
  @Override
  public void injectMembers(SearchActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
  }

  /**
   * The annotation records the target field. Direct assignment from this package requires that
   * field to be non-private.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity.preferences")
  public static void injectPreferences(SearchActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(SearchActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }
}
