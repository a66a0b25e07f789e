/*
 * Builds CafeRemoteDataSourceImpl from a CafeApis. get() resolves apisProvider and passes the
 * result to newInstance, which calls the constructor, so each get() yields a new object.
 */
package kr.co.talrera.brandapp.remote.source.cafe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.cafe.CafeApis;

/**
 * An empty ScopeMetadata means the binding is unscoped, so no instance is kept between get()
 * calls.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CafeRemoteDataSourceImpl_Factory implements Factory<CafeRemoteDataSourceImpl> {
  private final Provider<CafeApis> apisProvider;

  public CafeRemoteDataSourceImpl_Factory(Provider<CafeApis> apisProvider) {
    this.apisProvider = apisProvider;
  }

  @Override
  public CafeRemoteDataSourceImpl get() {
    return newInstance(apisProvider.get());
  }

  public static CafeRemoteDataSourceImpl_Factory create(Provider<CafeApis> apisProvider) {
    return new CafeRemoteDataSourceImpl_Factory(apisProvider);
  }

  public static CafeRemoteDataSourceImpl newInstance(CafeApis apis) {
    return new CafeRemoteDataSourceImpl(apis);
  }
}
