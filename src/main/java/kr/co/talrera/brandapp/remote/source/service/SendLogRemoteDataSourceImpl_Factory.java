/*
 * Builds SendLogRemoteDataSourceImpl from a SendLogAPIs and a GAFabricAnalytics. get() resolves
 * both providers and forwards them to newInstance, which calls the constructor, so each call
 * returns a new instance. create wraps providers for later resolution. newInstance builds directly
 * from resolved values.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SendLogRemoteDataSourceImpl_Factory implements Factory<SendLogRemoteDataSourceImpl> {
  private final Provider<SendLogAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public SendLogRemoteDataSourceImpl_Factory(Provider<SendLogAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SendLogRemoteDataSourceImpl get() {
    // Providers are queried on each call, left to right. Any caching of the APIs or analytics
    // objects depends on the providers passed in, not on this factory.
    return newInstance(apisProvider.get(), analyticsProvider.get());
  }

  public static SendLogRemoteDataSourceImpl_Factory create(
      Provider<SendLogAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new SendLogRemoteDataSourceImpl_Factory(apisProvider, analyticsProvider);
  }

  public static SendLogRemoteDataSourceImpl newInstance(SendLogAPIs apis,
      GAFabricAnalytics analytics) {
    return new SendLogRemoteDataSourceImpl(apis, analytics);
  }
}
