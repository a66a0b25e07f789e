/*
 * Exposes a MessageLocalRepository through RepositoryModule.provideMessengerLocalRepository. Each
 * time get() is called, it feeds that method a MessageLocalDataSource fetched from its provider
 * and null-checks the result. The Singleton metadata declares scope only. This class reuses
 * nothing between calls, so one shared repository relies on the component's caching wrapper.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMessengerLocalRepositoryFactory implements Factory<MessageLocalRepository> {
  // Held directly because provideMessengerLocalRepository is an instance method on this module.
  private final RepositoryModule module;

  private final Provider<MessageLocalDataSource> sourceProvider;

  public RepositoryModule_ProvideMessengerLocalRepositoryFactory(RepositoryModule module,
      Provider<MessageLocalDataSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MessageLocalRepository get() {
    return provideMessengerLocalRepository(module, sourceProvider.get());
  }

  public static RepositoryModule_ProvideMessengerLocalRepositoryFactory create(
      RepositoryModule module, Provider<MessageLocalDataSource> sourceProvider) {
    return new RepositoryModule_ProvideMessengerLocalRepositoryFactory(module, sourceProvider);
  }

  public static MessageLocalRepository provideMessengerLocalRepository(RepositoryModule instance,
      MessageLocalDataSource source) {
    // A null return from the module method triggers NullPointerException here, so no caller of
    // get() sees null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerLocalRepository(source));
  }
}
