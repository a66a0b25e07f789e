/*
 * Exposes RepositoryModule.provideFostinyServiceRepository as a Factory for
 * FostinyServiceRepository. get() fetches a FostinyRemoteDataSource from its provider, passes it
 * to that method on the stored module, and null-checks the result. The scope is recorded as
 * Singleton, but the factory calls the module method again on each get(). Sharing one repository
 * depends on the component caching it.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository;
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideFostinyServiceRepositoryFactory implements Factory<FostinyServiceRepository> {
  private final RepositoryModule module;

  private final Provider<FostinyRemoteDataSource> sourceProvider;

  public RepositoryModule_ProvideFostinyServiceRepositoryFactory(RepositoryModule module,
      Provider<FostinyRemoteDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public FostinyServiceRepository get() {
    return provideFostinyServiceRepository(module, sourceProvider.get());
  }

  public static RepositoryModule_ProvideFostinyServiceRepositoryFactory create(
      RepositoryModule module, Provider<FostinyRemoteDataSource> sourceProvider) {
    return new RepositoryModule_ProvideFostinyServiceRepositoryFactory(module, sourceProvider);
  }

  public static FostinyServiceRepository provideFostinyServiceRepository(RepositoryModule instance,
      FostinyRemoteDataSource source) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideFostinyServiceRepository(source));
  }
}
