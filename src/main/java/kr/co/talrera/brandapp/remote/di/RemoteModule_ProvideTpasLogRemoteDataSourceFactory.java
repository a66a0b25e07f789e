/*
 * Creates TpasLogRemoteDataSource objects from a TpasLogAPIs client and a GAFabricAnalytics
 * instance through RemoteModule.provideTpasLogRemoteDataSource. get() fetches both dependencies,
 * then lets the static helper call the module and throw NullPointerException if it returns null.
 * With empty scope metadata nothing is reused, so each request runs the module method again.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs;
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideTpasLogRemoteDataSourceFactory implements Factory<TpasLogRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<TpasLogAPIs> tpasLogAPIsProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  public RemoteModule_ProvideTpasLogRemoteDataSourceFactory(RemoteModule module,
      Provider<TpasLogAPIs> tpasLogAPIsProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.module = module;
    this.tpasLogAPIsProvider = tpasLogAPIsProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  // TpasLogAPIs is resolved before GAFabricAnalytics; a provider failure stops the call before the
  // module is reached.
  @Override
  public TpasLogRemoteDataSource get() {
    return provideTpasLogRemoteDataSource(module, tpasLogAPIsProvider.get(), gaFabricAnalyticsProvider.get());
  }

  public static RemoteModule_ProvideTpasLogRemoteDataSourceFactory create(RemoteModule module,
      Provider<TpasLogAPIs> tpasLogAPIsProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new RemoteModule_ProvideTpasLogRemoteDataSourceFactory(module, tpasLogAPIsProvider, gaFabricAnalyticsProvider);
  }

  // Callers holding both dependencies can call this directly and still get the same null check as
  // through get().
  public static TpasLogRemoteDataSource provideTpasLogRemoteDataSource(RemoteModule instance,
      TpasLogAPIs tpasLogAPIs, GAFabricAnalytics gaFabricAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideTpasLogRemoteDataSource(tpasLogAPIs, gaFabricAnalytics));
  }
}
