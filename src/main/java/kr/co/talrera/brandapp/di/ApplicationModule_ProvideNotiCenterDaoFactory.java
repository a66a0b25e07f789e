/*
 * Supplies NotiCenterDao by getting a NotiCenterDatabase from its provider and asking
 * ApplicationModule.provideNotiCenterDao for the DAO. This pairs with the database factory below,
 * whose output is the kind of value this factory's provider yields.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.local.db.NotiCenterDatabase;
/**
 * The empty qualifier metadata means no qualifier is involved. Singleton is metadata only, and no
 * DAO is cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideNotiCenterDaoFactory implements Factory<NotiCenterDao> {
  private final ApplicationModule module;

  private final Provider<NotiCenterDatabase> databaseProvider;

  public ApplicationModule_ProvideNotiCenterDaoFactory(ApplicationModule module,
      Provider<NotiCenterDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotiCenterDao get() {
    // The database is requested from the provider on every call, before the module derives the DAO
    // from it.
    return provideNotiCenterDao(module, databaseProvider.get());
  }

  public static ApplicationModule_ProvideNotiCenterDaoFactory create(ApplicationModule module,
      Provider<NotiCenterDatabase> databaseProvider) {
    return new ApplicationModule_ProvideNotiCenterDaoFactory(module, databaseProvider);
  }

  public static NotiCenterDao provideNotiCenterDao(ApplicationModule instance,
      NotiCenterDatabase database) {
    // If the module returns null for the DAO, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterDao(database));
  }
}
