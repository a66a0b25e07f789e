/*
 * Builds NotiCenterRepository objects from a local NotiCenterDao and a NotiCenterApis, each
 * supplied by a provider fixed in a final field. get() asks both providers for a value and
 * forwards them to newInstance, which invokes the NotiCenterRepository constructor. create is the
 * static form of the constructor, and newInstance serves callers that already hold both objects.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.network.api.NotiCenterApis;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotiCenterRepository_Factory implements Factory<NotiCenterRepository> {
  private final Provider<NotiCenterDao> notiCenterDaoProvider;

  private final Provider<NotiCenterApis> notiCenterApisProvider;

  public NotiCenterRepository_Factory(Provider<NotiCenterDao> notiCenterDaoProvider,
      Provider<NotiCenterApis> notiCenterApisProvider) {
    this.notiCenterDaoProvider = notiCenterDaoProvider;
    this.notiCenterApisProvider = notiCenterApisProvider;
  }

  @Override
  public NotiCenterRepository get() {
    // The DAO provider is queried before the APIs provider, so a failure there stops the call
    // before any network APIs object is requested. Each call builds another NotiCenterRepository.
    return newInstance(notiCenterDaoProvider.get(), notiCenterApisProvider.get());
  }

  public static NotiCenterRepository_Factory create(
      Provider<NotiCenterDao> notiCenterDaoProvider,
      Provider<NotiCenterApis> notiCenterApisProvider) {
    return new NotiCenterRepository_Factory(notiCenterDaoProvider, notiCenterApisProvider);
  }

  public static NotiCenterRepository newInstance(NotiCenterDao notiCenterDao,
      NotiCenterApis notiCenterApis) {
    return new NotiCenterRepository(notiCenterDao, notiCenterApis);
  }
}
