/*
 * Builds MessengerRepository by combining a MessengerAPIs and a CommonAPIs, each read from its own
 * provider, in ApplicationModule.provideMessengerRepository. Together with the two API factories,
 * this forms a chain: Retrofit feeds each API binding, and both APIs feed this repository.
 * Arguments are fetched left to right on every get(), with messenger APIs first and common APIs
 * second.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CommonAPIs;
import kr.co.talrera.brandapp.network.api.MessengerAPIs;
import kr.co.talrera.brandapp.network.repository.MessengerRepository;

/**
 * No qualifiers apply to this binding. The Singleton scope is metadata only, and this class holds
 * no repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMessengerRepositoryFactory implements Factory<MessengerRepository> {
  private final ApplicationModule module;

  private final Provider<MessengerAPIs> messengerApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  public ApplicationModule_ProvideMessengerRepositoryFactory(ApplicationModule module,
      Provider<MessengerAPIs> messengerApisProvider, Provider<CommonAPIs> commonApisProvider) {
    this.module = module;
    this.messengerApisProvider = messengerApisProvider;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public MessengerRepository get() {
    // messengerApisProvider is read before commonApisProvider. An exception from the first means
    // the second is never requested and the module is never called.
    return provideMessengerRepository(module, messengerApisProvider.get(), commonApisProvider.get());
  }

  public static ApplicationModule_ProvideMessengerRepositoryFactory create(
      ApplicationModule module, Provider<MessengerAPIs> messengerApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    return new ApplicationModule_ProvideMessengerRepositoryFactory(module, messengerApisProvider, commonApisProvider);
  }

  public static MessengerRepository provideMessengerRepository(ApplicationModule instance,
      MessengerAPIs messengerApis, CommonAPIs commonApis) {
    // If the module returns a null repository, checkNotNullFromProvides throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerRepository(messengerApis, commonApis));
  }
}
