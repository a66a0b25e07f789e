/*
 * Supplies JanusRepositoryImpl to Dagger: get takes a JanusRemoteDataSource from the stored
 * provider and hands it to newInstance, which calls the repository constructor directly.
 */
package kr.co.talrera.brandapp.network.repository.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource;

/**
 * No scope is recorded, so nothing is cached here and two get calls yield two distinct
 * repositories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JanusRepositoryImpl_Factory implements Factory<JanusRepositoryImpl> {
  private final Provider<JanusRemoteDataSource> janusRemoteDataSourceProvider;

  public JanusRepositoryImpl_Factory(
      Provider<JanusRemoteDataSource> janusRemoteDataSourceProvider) {
    this.janusRemoteDataSourceProvider = janusRemoteDataSourceProvider;
  }

  @Override
  public JanusRepositoryImpl get() {
    return newInstance(janusRemoteDataSourceProvider.get());
  }

  public static JanusRepositoryImpl_Factory create(
      Provider<JanusRemoteDataSource> janusRemoteDataSourceProvider) {
    return new JanusRepositoryImpl_Factory(janusRemoteDataSourceProvider);
  }

  // Lets callers that already hold a data source build the repository without a provider; no null
  // check is made on the argument.
  public static JanusRepositoryImpl newInstance(JanusRemoteDataSource janusRemoteDataSource) {
    return new JanusRepositoryImpl(janusRemoteDataSource);
  }
}
