/*
 * Constructs MultiConstValueRemoteDataSourceImpl from a MultiConstValueAPIs. get() asks
 * apisProvider for a value and hands it to newInstance, which calls the constructor, so each call
 * yields a separate instance.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs;

/**
 * Empty scope metadata means the binding is unscoped.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MultiConstValueRemoteDataSourceImpl_Factory implements Factory<MultiConstValueRemoteDataSourceImpl> {
  private final Provider<MultiConstValueAPIs> apisProvider;

  public MultiConstValueRemoteDataSourceImpl_Factory(Provider<MultiConstValueAPIs> apisProvider) {
    this.apisProvider = apisProvider;
  }

  @Override
  public MultiConstValueRemoteDataSourceImpl get() {
    return newInstance(apisProvider.get());
  }

  public static MultiConstValueRemoteDataSourceImpl_Factory create(Provider<MultiConstValueAPIs> apisProvider) {
    return new MultiConstValueRemoteDataSourceImpl_Factory(apisProvider);
  }

  /**
   * Lets callers that already hold a resolved MultiConstValueAPIs build the data source without a
   * factory or provider.
   */
  public static MultiConstValueRemoteDataSourceImpl newInstance(MultiConstValueAPIs apis) {
    return new MultiConstValueRemoteDataSourceImpl(apis);
  }
}
