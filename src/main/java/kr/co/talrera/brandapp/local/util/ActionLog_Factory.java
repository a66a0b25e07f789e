/*
 * Builds ActionLog objects for Dagger. Each get() pulls an ActionLogDao from its provider at that
 * moment and passes it to the ActionLog constructor through newInstance. The scope metadata is
 * empty, so the binding is unscoped and every get() produces a new ActionLog.
 */
package kr.co.talrera.brandapp.local.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.ActionLogDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionLog_Factory implements Factory<ActionLog> {
  private final Provider<ActionLogDao> daoProvider;

  public ActionLog_Factory(Provider<ActionLogDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ActionLog get() {
    return newInstance(daoProvider.get());
  }

  public static ActionLog_Factory create(Provider<ActionLogDao> daoProvider) {
    return new ActionLog_Factory(daoProvider);
  }

  public static ActionLog newInstance(ActionLogDao dao) {
    return new ActionLog(dao);
  }
}
