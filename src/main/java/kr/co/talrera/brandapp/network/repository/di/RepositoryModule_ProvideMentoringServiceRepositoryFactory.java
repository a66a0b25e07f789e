/*
 * Serves MentoringServiceRepository through Dagger. Whenever get() runs, it calls
 * RepositoryModule.provideMentoringServiceRepository with a MentoringRemoteDataSource taken from
 * its provider and null-checks the returned repository. The Singleton scope is only declared in
 * metadata. The factory holds no result, so repeated get() calls reach the module method each time
 * unless the component caches the binding.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository;
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMentoringServiceRepositoryFactory implements Factory<MentoringServiceRepository> {
  private final RepositoryModule module;

  private final Provider<MentoringRemoteDataSource> sourceProvider;

  public RepositoryModule_ProvideMentoringServiceRepositoryFactory(RepositoryModule module,
      Provider<MentoringRemoteDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MentoringServiceRepository get() {
    return provideMentoringServiceRepository(module, sourceProvider.get());
  }

  public static RepositoryModule_ProvideMentoringServiceRepositoryFactory create(
      RepositoryModule module, Provider<MentoringRemoteDataSource> sourceProvider) {
    return new RepositoryModule_ProvideMentoringServiceRepositoryFactory(module, sourceProvider);
  }

  // This method is static so a component can call the module method directly with a ready data
  // source, skipping the factory object. The null check still applies on that path.
  public static MentoringServiceRepository provideMentoringServiceRepository(
      RepositoryModule instance, MentoringRemoteDataSource source) {
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringServiceRepository(source));
  }
}
