/*
 * Dagger factory that turns a CafeApis instance into a CafeRemoteDataSource by calling
 * DataSourceModule's provider method on the module object it holds. get() fetches the APIs from
 * its provider at call time and builds a new data source each call, since no scope is recorded.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.cafe.CafeApis;
import kr.co.talrera.brandapp.remote.source.cafe.CafeRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideCafeRemoteDataSourceFactory implements Factory<CafeRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<CafeApis> apisProvider;

  public DataSourceModule_ProvideCafeRemoteDataSourceFactory(DataSourceModule module,
      Provider<CafeApis> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public CafeRemoteDataSource get() {
    // The APIs are resolved here on each call, so the factory captures nothing when it is created.
    return provideCafeRemoteDataSource(module, apisProvider.get());
  }

  public static DataSourceModule_ProvideCafeRemoteDataSourceFactory create(DataSourceModule module,
      Provider<CafeApis> apisProvider) {
    return new DataSourceModule_ProvideCafeRemoteDataSourceFactory(module, apisProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so a
  // null data source is never returned from this factory.
  public static CafeRemoteDataSource provideCafeRemoteDataSource(DataSourceModule instance,
      CafeApis apis) {
    return Preconditions.checkNotNullFromProvides(instance.provideCafeRemoteDataSource(apis));
  }
}
