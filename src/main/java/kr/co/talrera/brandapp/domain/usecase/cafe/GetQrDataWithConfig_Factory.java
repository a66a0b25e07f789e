/*
 * Assembles a GetQrDataWithConfig use case from three collaborators: a CafeRepository, PrefDefault
 * storage and an AppConfig. get() resolves all three Providers in that fixed order and passes them
 * to newInstance, which calls the constructor. A new use case results each time, because the
 * factory stores nothing but the Providers.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetQrDataWithConfig_Factory implements Factory<GetQrDataWithConfig> {
  private final Provider<CafeRepository> repositoryProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<AppConfig> appConfigProvider;

  public GetQrDataWithConfig_Factory(Provider<CafeRepository> repositoryProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<AppConfig> appConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GetQrDataWithConfig get() {
    // Arguments are evaluated left to right: the repository is fetched first, then PrefDefault,
    // then AppConfig. If any provider throws, the later ones are not called and no use case is
    // built.
    return newInstance(repositoryProvider.get(), prefDefaultProvider.get(), appConfigProvider.get());
  }

  public static GetQrDataWithConfig_Factory create(Provider<CafeRepository> repositoryProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<AppConfig> appConfigProvider) {
    return new GetQrDataWithConfig_Factory(repositoryProvider, prefDefaultProvider, appConfigProvider);
  }

  public static GetQrDataWithConfig newInstance(CafeRepository repository, PrefDefault prefDefault,
      AppConfig appConfig) {
    return new GetQrDataWithConfig(repository, prefDefault, appConfig);
  }
}
