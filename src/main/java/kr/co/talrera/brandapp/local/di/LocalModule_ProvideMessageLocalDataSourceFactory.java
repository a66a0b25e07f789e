/*
 * Supplies the MessageLocalDataSource by taking a MessageDao from daoProvider and passing it to
 * LocalModule.provideMessageLocalDataSource. It is the top of the message chain: Context, then
 * MessageDatabase, then MessageDao, then this data source. MessageLocalDataSourceImpl_Factory
 * builds the implementation straight from its constructor; this factory goes through the module
 * method instead.
 */
package kr.co.talrera.brandapp.local.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.MessageDao;
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvideMessageLocalDataSourceFactory implements Factory<MessageLocalDataSource> {
  private final LocalModule module;

  private final Provider<MessageDao> daoProvider;

  public LocalModule_ProvideMessageLocalDataSourceFactory(LocalModule module,
      Provider<MessageDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public MessageLocalDataSource get() {
    // The DAO is resolved at call time, so its own database step also runs now.
    return provideMessageLocalDataSource(module, daoProvider.get());
  }

  public static LocalModule_ProvideMessageLocalDataSourceFactory create(LocalModule module,
      Provider<MessageDao> daoProvider) {
    return new LocalModule_ProvideMessageLocalDataSourceFactory(module, daoProvider);
  }

  public static MessageLocalDataSource provideMessageLocalDataSource(LocalModule instance,
      MessageDao dao) {
    // The module may return any MessageLocalDataSource; only null is rejected, with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageLocalDataSource(dao));
  }
}
