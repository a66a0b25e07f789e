/*
 * Dagger factory producing a FostinyRemoteDataSource. get() pulls the service APIs and an
 * analytics helper from their providers and passes both to DataSourceModule's provider method on
 * the held module instance. No scope is recorded, so each get() asks the module for a new result,
 * and a null result is rejected before it is returned.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs;
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideFostinyRemoteDataSourceFactory implements Factory<FostinyRemoteDataSource> {
  // Module instance supplied by the component; its provider method decides how the APIs and
  // analytics are combined.
  private final DataSourceModule module;

  private final Provider<FostinyServiceAPIs> servicesProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public DataSourceModule_ProvideFostinyRemoteDataSourceFactory(DataSourceModule module,
      Provider<FostinyServiceAPIs> servicesProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  // Services are resolved before analytics, in the order the module method takes them.
  @Override
  public FostinyRemoteDataSource get() {
    return provideFostinyRemoteDataSource(module, servicesProvider.get(), analyticsProvider.get());
  }

  public static DataSourceModule_ProvideFostinyRemoteDataSourceFactory create(
      DataSourceModule module, Provider<FostinyServiceAPIs> servicesProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    return new DataSourceModule_ProvideFostinyRemoteDataSourceFactory(module, servicesProvider, analyticsProvider);
  }

  // Static form for arguments that are already resolved: services first, analytics second,
  // matching the module method's parameters.
  public static FostinyRemoteDataSource provideFostinyRemoteDataSource(DataSourceModule instance,
      FostinyServiceAPIs services, GAFabricAnalytics analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideFostinyRemoteDataSource(services, analytics));
  }
}
