/*
 * Produces WidgetRemoteDataSourceImpl objects on demand for Dagger. Two providers, one for
 * WidgetAPIs and one for analytics, are held for the factory's lifetime, and get() resolves both
 * and forwards them to the constructor via newInstance.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WidgetRemoteDataSourceImpl_Factory implements Factory<WidgetRemoteDataSourceImpl> {
  private final Provider<WidgetAPIs> widgetAPIProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  public WidgetRemoteDataSourceImpl_Factory(Provider<WidgetAPIs> widgetAPIProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.widgetAPIProvider = widgetAPIProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  @Override
  public WidgetRemoteDataSourceImpl get() {
    // Resolves both providers afresh each time, so every call yields a distinct data source even
    // if its dependencies are shared singletons.
    return newInstance(widgetAPIProvider.get(), gaFabricAnalyticsProvider.get());
  }

  // Captures the providers only; none is invoked until get().
  public static WidgetRemoteDataSourceImpl_Factory create(Provider<WidgetAPIs> widgetAPIProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new WidgetRemoteDataSourceImpl_Factory(widgetAPIProvider, gaFabricAnalyticsProvider);
  }

  // Direct construction path for callers holding concrete dependencies.
  public static WidgetRemoteDataSourceImpl newInstance(WidgetAPIs widgetAPI,
      GAFabricAnalytics gaFabricAnalytics) {
    return new WidgetRemoteDataSourceImpl(widgetAPI, gaFabricAnalytics);
  }
}
