/*
 * Supplies MessageDao objects by taking a MessageDatabase from databaseProvider and passing it to
 * LocalModule.provideMessageDao. The database is resolved inside get(), not when the factory is
 * built. Both message data-source factories in this package take their MessageDao as input.
 */
package kr.co.talrera.brandapp.local.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.MessageDao;
import kr.co.talrera.brandapp.local.db.MessageDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final LocalModule module;

  private final Provider<MessageDatabase> databaseProvider;

  public LocalModule_ProvideMessageDaoFactory(LocalModule module,
      Provider<MessageDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageDao get() {
    // The module method runs on every call; no DAO is stored in this factory.
    return provideMessageDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvideMessageDaoFactory create(LocalModule module,
      Provider<MessageDatabase> databaseProvider) {
    return new LocalModule_ProvideMessageDaoFactory(module, databaseProvider);
  }

  public static MessageDao provideMessageDao(LocalModule instance, MessageDatabase database) {
    // A null from the module method ends in NullPointerException rather than a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(database));
  }
}
