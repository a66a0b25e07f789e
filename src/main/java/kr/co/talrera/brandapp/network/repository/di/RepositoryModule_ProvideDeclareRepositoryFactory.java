/*
 * Wraps RepositoryModule.provideDeclareRepository as a Factory for DeclareRepository. get()
 * resolves DeclareApis, CommonAPIs and PrefDefault from their providers in that order, hands them
 * with the stored module to the method, and checks that the result is not null. The class keeps no
 * instance between calls; the Singleton scope metadata is a record for the component, which must
 * do any caching. create and the static provideDeclareRepository let wiring code build the factory
 * or call the module directly.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideDeclareRepositoryFactory implements Factory<DeclareRepository> {
  private final RepositoryModule module;

  private final Provider<DeclareApis> declareApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public RepositoryModule_ProvideDeclareRepositoryFactory(RepositoryModule module,
      Provider<DeclareApis> declareApisProvider, Provider<CommonAPIs> commonApisProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.declareApisProvider = declareApisProvider;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public DeclareRepository get() {
    // Every call asks all three providers again, so an unscoped provider here hands a fresh
    // dependency to each new repository.
    return provideDeclareRepository(module, declareApisProvider.get(), commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static RepositoryModule_ProvideDeclareRepositoryFactory create(
      RepositoryModule module, Provider<DeclareApis> declareApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new RepositoryModule_ProvideDeclareRepositoryFactory(module, declareApisProvider, commonApisProvider, prefDefaultProvider);
  }

  public static DeclareRepository provideDeclareRepository(RepositoryModule instance,
      DeclareApis declareApis, CommonAPIs commonApis, PrefDefault prefDefault) {
    // Rejecting null here keeps a module method that returns null from passing null into injected
    // fields.
    return Preconditions.checkNotNullFromProvides(instance.provideDeclareRepository(declareApis, commonApis, prefDefault));
  }
}
