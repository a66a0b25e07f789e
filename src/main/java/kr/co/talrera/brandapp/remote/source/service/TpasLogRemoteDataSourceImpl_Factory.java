/*
 * Builds TpasLogRemoteDataSourceImpl from a TpasLogAPIs and a GAFabricAnalytics. get() resolves
 * both providers and hands the values to newInstance, which calls the constructor, so every call
 * yields a separate instance. create keeps providers for later resolution. newInstance constructs
 * directly from values that are already resolved.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TpasLogRemoteDataSourceImpl_Factory implements Factory<TpasLogRemoteDataSourceImpl> {
  private final Provider<TpasLogAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public TpasLogRemoteDataSourceImpl_Factory(Provider<TpasLogAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TpasLogRemoteDataSourceImpl get() {
    // apisProvider is asked first, then analyticsProvider. A failure in either propagates out of
    // get() before any instance is created.
    return newInstance(apisProvider.get(), analyticsProvider.get());
  }

  public static TpasLogRemoteDataSourceImpl_Factory create(
      Provider<TpasLogAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new TpasLogRemoteDataSourceImpl_Factory(apisProvider, analyticsProvider);
  }

  public static TpasLogRemoteDataSourceImpl newInstance(TpasLogAPIs apis,
      GAFabricAnalytics analytics) {
    return new TpasLogRemoteDataSourceImpl(apis, analytics);
  }
}
