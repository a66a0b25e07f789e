/*
 * Creates ServiceCheckRemoteDataSourceImpl from a ServiceCheckAPIs and a GAFabricAnalytics. get()
 * resolves each provider once and passes the values through newInstance to the constructor,
 * producing a new instance per call. create stores providers for later use. newInstance suits
 * callers that already hold both dependencies.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ServiceCheckRemoteDataSourceImpl_Factory implements Factory<ServiceCheckRemoteDataSourceImpl> {
  private final Provider<ServiceCheckAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  /**
   * Nothing is resolved or checked at construction. The dependencies are fetched only when get()
   * runs.
   */
  public ServiceCheckRemoteDataSourceImpl_Factory(Provider<ServiceCheckAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ServiceCheckRemoteDataSourceImpl get() {
    return newInstance(apisProvider.get(), analyticsProvider.get());
  }

  public static ServiceCheckRemoteDataSourceImpl_Factory create(
      Provider<ServiceCheckAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new ServiceCheckRemoteDataSourceImpl_Factory(apisProvider, analyticsProvider);
  }

  /**
   * The arguments must follow the constructor's order: APIs, then analytics.
   */
  public static ServiceCheckRemoteDataSourceImpl newInstance(ServiceCheckAPIs apis,
      GAFabricAnalytics analytics) {
    return new ServiceCheckRemoteDataSourceImpl(apis, analytics);
  }
}
