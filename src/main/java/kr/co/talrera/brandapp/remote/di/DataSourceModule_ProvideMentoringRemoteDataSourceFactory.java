/*
 * Dagger factory producing a MentoringRemoteDataSource. get() fetches the mentoring service APIs
 * and an analytics helper from their providers and hands them to DataSourceModule's provider
 * method on the held module. It has the same shape as the Fostiny factory with a different API
 * type, and it records no scope, so each get() builds a new data source.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs;
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideMentoringRemoteDataSourceFactory implements Factory<MentoringRemoteDataSource> {
  // Held so that the non-static provider method can be called on it.
  private final DataSourceModule module;

  private final Provider<MentoringServiceAPIs> serviceApisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public DataSourceModule_ProvideMentoringRemoteDataSourceFactory(DataSourceModule module,
      Provider<MentoringServiceAPIs> serviceApisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.serviceApisProvider = serviceApisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Both providers are resolved at call time, so no dependency is captured when the factory is
  // created.
  @Override
  public MentoringRemoteDataSource get() {
    return provideMentoringRemoteDataSource(module, serviceApisProvider.get(), analyticsProvider.get());
  }

  public static DataSourceModule_ProvideMentoringRemoteDataSourceFactory create(
      DataSourceModule module, Provider<MentoringServiceAPIs> serviceApisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    return new DataSourceModule_ProvideMentoringRemoteDataSourceFactory(module, serviceApisProvider, analyticsProvider);
  }

  // Static entry point for callers that already hold both arguments. A null result from the module
  // raises a NullPointerException.
  public static MentoringRemoteDataSource provideMentoringRemoteDataSource(DataSourceModule instance,
      MentoringServiceAPIs serviceApis, GAFabricAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringRemoteDataSource(serviceApis, analytics));
  }
}
