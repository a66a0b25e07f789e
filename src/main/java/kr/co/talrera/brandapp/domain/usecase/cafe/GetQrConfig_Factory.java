/*
 * Turns a Provider of CafeRepository into a Factory of GetQrConfig. Each get() resolves the
 * provider and hands the repository to the GetQrConfig constructor through newInstance.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetQrConfig_Factory implements Factory<GetQrConfig> {
  private final Provider<CafeRepository> repositoryProvider;

  // Only stores the Provider. Resolving it waits until get(), so building the factory does not
  // touch the repository.
  public GetQrConfig_Factory(Provider<CafeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetQrConfig get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetQrConfig_Factory create(Provider<CafeRepository> repositoryProvider) {
    return new GetQrConfig_Factory(repositoryProvider);
  }

  public static GetQrConfig newInstance(CafeRepository repository) {
    return new GetQrConfig(repository);
  }
}
