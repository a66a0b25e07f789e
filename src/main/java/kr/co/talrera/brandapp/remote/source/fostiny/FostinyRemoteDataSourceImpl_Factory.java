/*
 * Constructs FostinyRemoteDataSourceImpl from a FostinyServiceAPIs and a GAFabricAnalytics. get()
 * resolves both providers and hands the values to newInstance, which invokes the constructor, so
 * every call returns a new instance. create stores providers to be resolved later. newInstance
 * suits callers that already hold both dependencies.
 */
package kr.co.talrera.brandapp.remote.source.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FostinyRemoteDataSourceImpl_Factory implements Factory<FostinyRemoteDataSourceImpl> {
  private final Provider<FostinyServiceAPIs> serviceApisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public FostinyRemoteDataSourceImpl_Factory(Provider<FostinyServiceAPIs> serviceApisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.serviceApisProvider = serviceApisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FostinyRemoteDataSourceImpl get() {
    // Java evaluates arguments left to right, so serviceApisProvider is queried before
    // analyticsProvider. A null provider field fails here with a NullPointerException, because the
    // constructor checks nothing.
    return newInstance(serviceApisProvider.get(), analyticsProvider.get());
  }

  public static FostinyRemoteDataSourceImpl_Factory create(
          Provider<FostinyServiceAPIs> serviceApisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new FostinyRemoteDataSourceImpl_Factory(serviceApisProvider, analyticsProvider);
  }

  public static FostinyRemoteDataSourceImpl newInstance(FostinyServiceAPIs serviceApis,
      GAFabricAnalytics analytics) {
    return new FostinyRemoteDataSourceImpl(serviceApis, analytics);
  }
}
