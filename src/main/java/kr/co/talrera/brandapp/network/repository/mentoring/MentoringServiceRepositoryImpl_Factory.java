/*
 * Supplies MentoringServiceRepositoryImpl to Dagger. create or the constructor store a provider of
 * MentoringRemoteDataSource, and each get call resolves it and passes the result to newInstance,
 * which invokes the repository constructor.
 */
package kr.co.talrera.brandapp.network.repository.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource;

/**
 * Unscoped, so this factory returns a fresh repository on every get call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MentoringServiceRepositoryImpl_Factory implements Factory<MentoringServiceRepositoryImpl> {
  private final Provider<MentoringRemoteDataSource> mentoringRemoteDataSourceProvider;

  public MentoringServiceRepositoryImpl_Factory(
      Provider<MentoringRemoteDataSource> mentoringRemoteDataSourceProvider) {
    this.mentoringRemoteDataSourceProvider = mentoringRemoteDataSourceProvider;
  }

  @Override
  public MentoringServiceRepositoryImpl get() {
    // Resolving the provider here rather than in the constructor defers creation of the data
    // source until a repository is actually requested.
    return newInstance(mentoringRemoteDataSourceProvider.get());
  }

  public static MentoringServiceRepositoryImpl_Factory create(
      Provider<MentoringRemoteDataSource> mentoringRemoteDataSourceProvider) {
    return new MentoringServiceRepositoryImpl_Factory(mentoringRemoteDataSourceProvider);
  }

  public static MentoringServiceRepositoryImpl newInstance(
      MentoringRemoteDataSource mentoringRemoteDataSource) {
    return new MentoringServiceRepositoryImpl(mentoringRemoteDataSource);
  }
}
