/*
 * Supplies ActionLogDao objects by taking an ActionLogDatabase from databaseProvider and passing
 * it to LocalModule.provideActionLogDao. get() resolves the database first and then delegates to
 * the static provideActionLogDao. The factory holds no instance of its own, so each get() call
 * runs the module method again.
 */
package kr.co.talrera.brandapp.local.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.ActionLogDao;
import kr.co.talrera.brandapp.local.db.ActionLogDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvideActionLogDaoFactory implements Factory<ActionLogDao> {
  private final LocalModule module;

  private final Provider<ActionLogDatabase> databaseProvider;

  public LocalModule_ProvideActionLogDaoFactory(LocalModule module,
      Provider<ActionLogDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ActionLogDao get() {
    // The database is fetched here rather than in the constructor, so creating the factory does
    // not resolve the database.
    return provideActionLogDao(module, databaseProvider.get());
  }

  public static LocalModule_ProvideActionLogDaoFactory create(LocalModule module,
      Provider<ActionLogDatabase> databaseProvider) {
    return new LocalModule_ProvideActionLogDaoFactory(module, databaseProvider);
  }

  public static ActionLogDao provideActionLogDao(LocalModule instance,
      ActionLogDatabase database) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never get a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideActionLogDao(database));
  }
}
