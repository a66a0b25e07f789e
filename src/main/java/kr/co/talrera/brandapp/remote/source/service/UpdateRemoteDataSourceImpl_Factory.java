/*
 * Supplies UpdateRemoteDataSourceImpl instances to Dagger. The factory keeps an UpdateAPIs
 * provider and an analytics provider, and on each get() it takes one value from each and hands
 * them to newInstance, which calls the constructor.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpdateRemoteDataSourceImpl_Factory implements Factory<UpdateRemoteDataSourceImpl> {
  private final Provider<UpdateAPIs> updateAPIsProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  public UpdateRemoteDataSourceImpl_Factory(Provider<UpdateAPIs> updateAPIsProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.updateAPIsProvider = updateAPIsProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  @Override
  public UpdateRemoteDataSourceImpl get() {
    // A new data source is constructed on each call; reuse of the API or analytics object is
    // decided by the providers' own scoping, not here.
    return newInstance(updateAPIsProvider.get(), gaFabricAnalyticsProvider.get());
  }

  // Static wiring hook that stores the providers without resolving them, deferring all
  // construction to get().
  public static UpdateRemoteDataSourceImpl_Factory create(
      Provider<UpdateAPIs> updateAPIsProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new UpdateRemoteDataSourceImpl_Factory(updateAPIsProvider, gaFabricAnalyticsProvider);
  }

  // Builds the data source from concrete values.
  public static UpdateRemoteDataSourceImpl newInstance(UpdateAPIs updateAPIs,
      GAFabricAnalytics gaFabricAnalytics) {
    return new UpdateRemoteDataSourceImpl(updateAPIs, gaFabricAnalytics);
  }
}
