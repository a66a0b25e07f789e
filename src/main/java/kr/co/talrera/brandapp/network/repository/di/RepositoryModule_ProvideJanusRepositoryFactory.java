/*
 * Adapts RepositoryModule.provideJanusRepository to a Factory for JanusRepository. On each get()
 * it obtains a JanusRemoteDataSource from its provider and passes it to the module method on the
 * held module. The Singleton scope is metadata only; this class calls the module method again on
 * every get(), leaving reuse to the component.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository;
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideJanusRepositoryFactory implements Factory<JanusRepository> {
  private final RepositoryModule module;

  private final Provider<JanusRemoteDataSource> sourceProvider;

  public RepositoryModule_ProvideJanusRepositoryFactory(RepositoryModule module,
      Provider<JanusRemoteDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public JanusRepository get() {
    // The data source is resolved at call time, not at construction, so building the factory does
    // not create the data source.
    return provideJanusRepository(module, sourceProvider.get());
  }

  public static RepositoryModule_ProvideJanusRepositoryFactory create(RepositoryModule module,
      Provider<JanusRemoteDataSource> sourceProvider) {
    return new RepositoryModule_ProvideJanusRepositoryFactory(module, sourceProvider);
  }

  public static JanusRepository provideJanusRepository(RepositoryModule instance,
      JanusRemoteDataSource source) {
    return Preconditions.checkNotNullFromProvides(instance.provideJanusRepository(source));
  }
}
