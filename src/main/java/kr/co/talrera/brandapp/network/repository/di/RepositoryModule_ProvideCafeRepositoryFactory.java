/*
 * Adapts RepositoryModule.provideCafeRepository into a Dagger Factory for the CafeRepository
 * interface. get() fetches a CafeRemoteDataSource and a CafeApis from their providers, calls the
 * module method on the held module instance, and rejects a null result. The Singleton scope
 * metadata only records the binding's scope. This class does not cache, so one shared repository
 * depends on the component wrapping the factory in a caching provider.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository;
import kr.co.talrera.brandapp.remote.api.cafe.CafeApis;
import kr.co.talrera.brandapp.remote.source.cafe.CafeRemoteDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideCafeRepositoryFactory implements Factory<CafeRepository> {
  private final RepositoryModule module;

  private final Provider<CafeRemoteDataSource> sourceProvider;

  private final Provider<CafeApis> apisProvider;

  public RepositoryModule_ProvideCafeRepositoryFactory(RepositoryModule module,
      Provider<CafeRemoteDataSource> sourceProvider, Provider<CafeApis> apisProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.apisProvider = apisProvider;
  }

  @Override
  public CafeRepository get() {
    return provideCafeRepository(module, sourceProvider.get(), apisProvider.get());
  }

  public static RepositoryModule_ProvideCafeRepositoryFactory create(RepositoryModule module,
      Provider<CafeRemoteDataSource> sourceProvider, Provider<CafeApis> apisProvider) {
    return new RepositoryModule_ProvideCafeRepositoryFactory(module, sourceProvider, apisProvider);
  }

  public static CafeRepository provideCafeRepository(RepositoryModule instance,
      CafeRemoteDataSource source, CafeApis apis) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null. A
    // null repository therefore fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCafeRepository(source, apis));
  }
}
