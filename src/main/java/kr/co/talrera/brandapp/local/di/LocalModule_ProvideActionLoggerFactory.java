/*
 * Produces the ActionLogger by taking an ActionLogDao from daoProvider and passing it to
 * LocalModule.provideActionLogger. It ends the action-log chain in this package: Context, then
 * ActionLogDatabase, then ActionLogDao, then this logger, and each step takes the one before it as
 * input.
 */
package kr.co.talrera.brandapp.local.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.local.dao.ActionLogDao;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalModule_ProvideActionLoggerFactory implements Factory<ActionLogger> {
  private final LocalModule module;

  private final Provider<ActionLogDao> daoProvider;

  public LocalModule_ProvideActionLoggerFactory(LocalModule module,
      Provider<ActionLogDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public ActionLogger get() {
    return provideActionLogger(module, daoProvider.get());
  }

  public static LocalModule_ProvideActionLoggerFactory create(LocalModule module,
      Provider<ActionLogDao> daoProvider) {
    return new LocalModule_ProvideActionLoggerFactory(module, daoProvider);
  }

  public static ActionLogger provideActionLogger(LocalModule instance, ActionLogDao dao) {
    // Callers that already hold a module and a DAO can build a logger here without a factory
    // object, and a null result is still rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideActionLogger(dao));
  }
}
