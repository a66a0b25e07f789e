/*
 * Builds UpDownloadRemoteDataSourceImpl objects for Dagger. The two providers are stored once at
 * construction, and each get() call pulls an UpDownloadAPIs and a GAFabricAnalytics from them and
 * passes both to the constructor through newInstance.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpDownloadRemoteDataSourceImpl_Factory implements Factory<UpDownloadRemoteDataSourceImpl> {
  private final Provider<UpDownloadAPIs> upDownloadAPIProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  public UpDownloadRemoteDataSourceImpl_Factory(Provider<UpDownloadAPIs> upDownloadAPIProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.upDownloadAPIProvider = upDownloadAPIProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  @Override
  public UpDownloadRemoteDataSourceImpl get() {
    // Both providers are queried on every call and the factory caches nothing, so whether
    // instances are shared depends only on how those providers are scoped.
    return newInstance(upDownloadAPIProvider.get(), gaFabricAnalyticsProvider.get());
  }

  // Only wraps the providers and calls neither, so nothing is built until get() runs.
  public static UpDownloadRemoteDataSourceImpl_Factory create(
      Provider<UpDownloadAPIs> upDownloadAPIProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new UpDownloadRemoteDataSourceImpl_Factory(upDownloadAPIProvider, gaFabricAnalyticsProvider);
  }

  // Lets callers that already hold both dependencies build the data source directly, without going
  // through providers.
  public static UpDownloadRemoteDataSourceImpl newInstance(UpDownloadAPIs upDownloadAPI,
      GAFabricAnalytics gaFabricAnalytics) {
    return new UpDownloadRemoteDataSourceImpl(upDownloadAPI, gaFabricAnalytics);
  }
}
