/*
 * Supplies MessageDao by getting a MessageDatabase from its provider and asking
 * ApplicationModule.provideMessageDao for the DAO. The database must be obtainable before any DAO
 * exists, since get() reads the database provider first.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.db.messenger.MessageDao;
import kr.co.talrera.brandapp.db.messenger.MessageDatabase;

/**
 * The empty qualifier metadata means this binding uses no qualifier annotations, unlike the API
 * factories. Singleton is metadata only, and no DAO is stored here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final ApplicationModule module;

  private final Provider<MessageDatabase> databaseProvider;

  public ApplicationModule_ProvideMessageDaoFactory(ApplicationModule module,
      Provider<MessageDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageDao get() {
    // Each call fetches the database from the provider, so the DAO is derived from whatever
    // instance that provider returns.
    return provideMessageDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideMessageDaoFactory create(ApplicationModule module,
      Provider<MessageDatabase> databaseProvider) {
    return new ApplicationModule_ProvideMessageDaoFactory(module, databaseProvider);
  }

  public static MessageDao provideMessageDao(ApplicationModule instance, MessageDatabase database) {
    // If the module returns null for the DAO, NullPointerException is thrown here instead.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDao(database));
  }
}
