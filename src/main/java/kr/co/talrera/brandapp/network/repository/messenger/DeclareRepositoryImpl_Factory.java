/*
 * Supplies DeclareRepositoryImpl to Dagger, built from a DeclareApis, a CommonAPIs and a
 * PrefDefault. create and the constructor keep the three providers. get resolves them and forwards
 * the values to newInstance, which calls the repository constructor.
 */
package kr.co.talrera.brandapp.network.repository.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis;

/**
 * Nothing is cached here, so each get call constructs a separate repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeclareRepositoryImpl_Factory implements Factory<DeclareRepositoryImpl> {
  private final Provider<DeclareApis> declareApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public DeclareRepositoryImpl_Factory(Provider<DeclareApis> declareApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    this.declareApisProvider = declareApisProvider;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public DeclareRepositoryImpl get() {
    // Providers are queried left to right on every call; if any of them throws, no repository is
    // built.
    return newInstance(declareApisProvider.get(), commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static DeclareRepositoryImpl_Factory create(Provider<DeclareApis> declareApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new DeclareRepositoryImpl_Factory(declareApisProvider, commonApisProvider, prefDefaultProvider);
  }

  // Parameter order matches the repository constructor; all three types differ, so a misordered
  // call fails to compile.
  public static DeclareRepositoryImpl newInstance(DeclareApis declareApis, CommonAPIs commonApis,
      PrefDefault prefDefault) {
    return new DeclareRepositoryImpl(declareApis, commonApis, prefDefault);
  }
}
