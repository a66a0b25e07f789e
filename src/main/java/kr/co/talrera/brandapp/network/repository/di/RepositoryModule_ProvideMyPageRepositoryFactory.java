/*
 * Supplies MyPageRepository by calling RepositoryModule.provideMyPageRepository with a ProfileAPIs
 * fetched from its provider on each get(), then null-checking the result. The Singleton scope
 * appears only as metadata. The factory keeps no repository, so reuse across get() calls comes
 * from the component, not from here.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository;
import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMyPageRepositoryFactory implements Factory<MyPageRepository> {
  private final RepositoryModule module;

  private final Provider<ProfileAPIs> apisProvider;

  public RepositoryModule_ProvideMyPageRepositoryFactory(RepositoryModule module,
      Provider<ProfileAPIs> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public MyPageRepository get() {
    return provideMyPageRepository(module, apisProvider.get());
  }

  public static RepositoryModule_ProvideMyPageRepositoryFactory create(RepositoryModule module,
      Provider<ProfileAPIs> apisProvider) {
    return new RepositoryModule_ProvideMyPageRepositoryFactory(module, apisProvider);
  }

  // Static path for callers that already hold a ProfileAPIs. It still rejects a null result with
  // NullPointerException.
  public static MyPageRepository provideMyPageRepository(RepositoryModule instance,
      ProfileAPIs profileApis) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyPageRepository(profileApis));
  }
}
