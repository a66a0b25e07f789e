/*
 * Supplies FostinyServiceRepositoryImpl instances to Dagger by pulling one FostinyRemoteDataSource
 * from the stored provider and passing it to the repository's constructor. get, create and
 * newInstance are the entry points, with get delegating to newInstance.
 */
package kr.co.talrera.brandapp.network.repository.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource;

/**
 * Empty scope metadata means unscoped: each get call constructs a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FostinyServiceRepositoryImpl_Factory implements Factory<FostinyServiceRepositoryImpl> {
  private final Provider<FostinyRemoteDataSource> fostinyRemoteDataSourceProvider;

  public FostinyServiceRepositoryImpl_Factory(
      Provider<FostinyRemoteDataSource> fostinyRemoteDataSourceProvider) {
    this.fostinyRemoteDataSourceProvider = fostinyRemoteDataSourceProvider;
  }

  @Override
  public FostinyServiceRepositoryImpl get() {
    // The provider is queried on every call, so which data source is used depends on that
    // provider's own scoping.
    return newInstance(fostinyRemoteDataSourceProvider.get());
  }

  public static FostinyServiceRepositoryImpl_Factory create(
      Provider<FostinyRemoteDataSource> fostinyRemoteDataSourceProvider) {
    return new FostinyServiceRepositoryImpl_Factory(fostinyRemoteDataSourceProvider);
  }

  public static FostinyServiceRepositoryImpl newInstance(
      FostinyRemoteDataSource fostinyRemoteDataSource) {
    return new FostinyServiceRepositoryImpl(fostinyRemoteDataSource);
  }
}
