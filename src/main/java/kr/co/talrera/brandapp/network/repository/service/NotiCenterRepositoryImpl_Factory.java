/*
 * Builds NotiCenterRepositoryImpl for Dagger from two providers, one for NotiCenterDao and one for
 * NotiCenterApis. create wraps the providers, and get pulls one value from each and hands them to
 * newInstance, which calls the constructor with the dao first and the apis second.
 */
package kr.co.talrera.brandapp.network.repository.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotiCenterRepositoryImpl_Factory implements Factory<NotiCenterRepositoryImpl> {
  private final Provider<NotiCenterDao> daoProvider;

  private final Provider<NotiCenterApis> apisProvider;

  public NotiCenterRepositoryImpl_Factory(Provider<NotiCenterDao> daoProvider,
      Provider<NotiCenterApis> apisProvider) {
    this.daoProvider = daoProvider;
    this.apisProvider = apisProvider;
  }

  @Override
  public NotiCenterRepositoryImpl get() {
    // Java evaluates arguments left to right, so the dao provider is queried before the apis
    // provider, and each call to get builds a new repository.
    return newInstance(daoProvider.get(), apisProvider.get());
  }

  public static NotiCenterRepositoryImpl_Factory create(Provider<NotiCenterDao> daoProvider,
      Provider<NotiCenterApis> apisProvider) {
    return new NotiCenterRepositoryImpl_Factory(daoProvider, apisProvider);
  }

  public static NotiCenterRepositoryImpl newInstance(NotiCenterDao dao, NotiCenterApis apis) {
    return new NotiCenterRepositoryImpl(dao, apis);
  }
}
