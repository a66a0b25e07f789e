/*
 * Constructs PushScrapRemoteDataSourceImpl from a PushScrapAPIs and a GAFabricAnalytics. get()
 * resolves both providers and passes the values to newInstance, which calls the constructor,
 * giving a new instance on every call. create keeps providers for later use. newInstance accepts
 * values that are already resolved.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs;

/**
 * The binding is unscoped, so nothing is kept between calls.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PushScrapRemoteDataSourceImpl_Factory implements Factory<PushScrapRemoteDataSourceImpl> {
  private final Provider<PushScrapAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public PushScrapRemoteDataSourceImpl_Factory(Provider<PushScrapAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PushScrapRemoteDataSourceImpl get() {
    // apisProvider is queried before analyticsProvider. If the first throws, the second is never
    // asked.
    return newInstance(apisProvider.get(), analyticsProvider.get());
  }

  public static PushScrapRemoteDataSourceImpl_Factory create(
      Provider<PushScrapAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new PushScrapRemoteDataSourceImpl_Factory(apisProvider, analyticsProvider);
  }

  public static PushScrapRemoteDataSourceImpl newInstance(PushScrapAPIs apis,
      GAFabricAnalytics analytics) {
    return new PushScrapRemoteDataSourceImpl(apis, analytics);
  }
}
