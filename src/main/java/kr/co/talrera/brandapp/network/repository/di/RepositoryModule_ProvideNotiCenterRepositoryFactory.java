/*
 * Builds NotiCenterRepository through RepositoryModule.provideNotiCenterRepository, passing it a
 * NotiCenterDao and a NotiCenterApis. get() pulls both from their providers in that order and
 * null-checks the result. The Singleton scope is declared only as metadata. Nothing here caches,
 * so the component determines whether get() calls share one repository.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideNotiCenterRepositoryFactory implements Factory<NotiCenterRepository> {
  private final RepositoryModule module;

  private final Provider<NotiCenterDao> daoProvider;

  private final Provider<NotiCenterApis> apisProvider;

  public RepositoryModule_ProvideNotiCenterRepositoryFactory(RepositoryModule module,
      Provider<NotiCenterDao> daoProvider, Provider<NotiCenterApis> apisProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.apisProvider = apisProvider;
  }

  @Override
  public NotiCenterRepository get() {
    // Java evaluates arguments left to right, so the DAO provider is asked before the API
    // provider. A failure in the first skips the second.
    return provideNotiCenterRepository(module, daoProvider.get(), apisProvider.get());
  }

  public static RepositoryModule_ProvideNotiCenterRepositoryFactory create(
      RepositoryModule module, Provider<NotiCenterDao> daoProvider,
      Provider<NotiCenterApis> apisProvider) {
    return new RepositoryModule_ProvideNotiCenterRepositoryFactory(module, daoProvider, apisProvider);
  }

  public static NotiCenterRepository provideNotiCenterRepository(RepositoryModule instance,
      NotiCenterDao dao, NotiCenterApis apis) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterRepository(dao, apis));
  }
}
