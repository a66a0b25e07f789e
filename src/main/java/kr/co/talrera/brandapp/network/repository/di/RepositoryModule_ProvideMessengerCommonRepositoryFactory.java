/*
 * Provides MessengerCommonRepository by calling RepositoryModule.provideMessengerCommonRepository
 * with CommonAPIs and PrefDefault, each read from its provider when get() runs, then null-checking
 * the result. The module instance is fixed at construction, while the two dependencies are
 * resolved on each call. Its Singleton scope is recorded as metadata only. Nothing in this class
 * stores the repository, so the component decides whether repeated get() calls share one.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMessengerCommonRepositoryFactory implements Factory<MessengerCommonRepository> {
  private final RepositoryModule module;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public RepositoryModule_ProvideMessengerCommonRepositoryFactory(RepositoryModule module,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public MessengerCommonRepository get() {
    // Arguments are evaluated left to right, so CommonAPIs is requested before PrefDefault. An
    // exception from either provider aborts before the module method runs.
    return provideMessengerCommonRepository(module, commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static RepositoryModule_ProvideMessengerCommonRepositoryFactory create(
      RepositoryModule module, Provider<CommonAPIs> commonApisProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    return new RepositoryModule_ProvideMessengerCommonRepositoryFactory(module, commonApisProvider, prefDefaultProvider);
  }

  public static MessengerCommonRepository provideMessengerCommonRepository(RepositoryModule instance,
      CommonAPIs commonApis, PrefDefault prefDefault) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerCommonRepository(commonApis, prefDefault));
  }
}
