/*
 * Creates CafeRepositoryImpl for Dagger from a CafeApis and a CafeRemoteDataSource. Each is
 * obtained from its provider when get() is called, not when the factory is built. The binding is
 * unscoped, so each get() constructs a new repository.
 */
package kr.co.talrera.brandapp.network.repository.cafe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CafeRepositoryImpl_Factory implements Factory<CafeRepositoryImpl> {
  private final Provider<CafeApis> apisProvider;

  private final Provider<CafeRemoteDataSource> sourceProvider;

  public CafeRepositoryImpl_Factory(Provider<CafeApis> apisProvider,
      Provider<CafeRemoteDataSource> sourceProvider) {
    this.apisProvider = apisProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CafeRepositoryImpl get() {
    return newInstance(apisProvider.get(), sourceProvider.get());
  }

  public static CafeRepositoryImpl_Factory create(Provider<CafeApis> apisProvider,
      Provider<CafeRemoteDataSource> sourceProvider) {
    return new CafeRepositoryImpl_Factory(apisProvider, sourceProvider);
  }

  // Callers that already hold both dependencies can use this to build a repository without a
  // factory object. The argument order is apis, then source.
  public static CafeRepositoryImpl newInstance(CafeApis apis, CafeRemoteDataSource source) {
    return new CafeRepositoryImpl(apis, source);
  }
}
