/*
 * Builds AppInitializeRemoteDataSourceImpl from an AppInitializeAPIs and a GAFabricAnalytics.
 * get() resolves both providers and passes the values to newInstance, which calls the constructor,
 * giving a new instance per call. create holds providers for later resolution. newInstance serves
 * code that already has both dependencies in hand.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs;

/**
 * No scope is recorded, and this factory never reuses a data source between calls.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppInitializeRemoteDataSourceImpl_Factory implements Factory<AppInitializeRemoteDataSourceImpl> {
  private final Provider<AppInitializeAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public AppInitializeRemoteDataSourceImpl_Factory(Provider<AppInitializeAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppInitializeRemoteDataSourceImpl get() {
    // apisProvider is queried before analyticsProvider because Java evaluates arguments left to
    // right. No result is cached here.
    return newInstance(apisProvider.get(), analyticsProvider.get());
  }

  public static AppInitializeRemoteDataSourceImpl_Factory create(
      Provider<AppInitializeAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new AppInitializeRemoteDataSourceImpl_Factory(apisProvider, analyticsProvider);
  }

  public static AppInitializeRemoteDataSourceImpl newInstance(AppInitializeAPIs apis,
      GAFabricAnalytics analytics) {
    return new AppInitializeRemoteDataSourceImpl(apis, analytics);
  }
}
