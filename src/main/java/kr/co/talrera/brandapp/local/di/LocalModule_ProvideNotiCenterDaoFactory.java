/*
 * Supplies NotiCenterDao objects by taking a NotiCenterDatabase from databaseProvider and passing
 * it to LocalModule.provideNotiCenterDao. get() resolves the database first and then calls the
 * static provideNotiCenterDao. Nothing is stored between calls, so each get() goes back to the
 * module and the database provider.
 */
package kr.co.talrera.brandapp.local.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.local.db.NotiCenterDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvideNotiCenterDaoFactory implements Factory<NotiCenterDao> {
  private final LocalModule module;

  private final Provider<NotiCenterDatabase> databaseProvider;

  public LocalModule_ProvideNotiCenterDaoFactory(LocalModule module,
      Provider<NotiCenterDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotiCenterDao get() {
    // The database is fetched only at this point, never in the constructor.
    return provideNotiCenterDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvideNotiCenterDaoFactory create(LocalModule module,
      Provider<NotiCenterDatabase> databaseProvider) {
    return new LocalModule_ProvideNotiCenterDaoFactory(module, databaseProvider);
  }

  public static NotiCenterDao provideNotiCenterDao(LocalModule instance,
      NotiCenterDatabase database) {
    // A null DAO from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterDao(database));
  }
}
