/*
 * Fills the three injected fields of a DevActivity from Dagger providers. The component builds
 * this through create, and injectMembers takes one instance from each provider and passes it to a
 * static setter for that field. The setters assign the fields directly, so those fields in
 * DevActivity must stay non-private and keep the names written in the annotations.
 */
package kr.co.talrera.brandapp.ui.devset;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;

@QualifierMetadata
@DaggerGenerated
public final class DevActivity_MembersInjector implements MembersInjector<DevActivity> {
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<Const> constProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  public DevActivity_MembersInjector(Provider<PrefDefault> prefDefaultProvider,
      Provider<Const> constProvider, Provider<ActionLogger> actionLoggerProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.constProvider = constProvider;
    this.actionLoggerProvider = actionLoggerProvider;
  }

  public static MembersInjector<DevActivity> create(Provider<PrefDefault> prefDefaultProvider,
      Provider<Const> constProvider, Provider<ActionLogger> actionLoggerProvider) {
    return new DevActivity_MembersInjector(prefDefaultProvider, constProvider, actionLoggerProvider);
  }

  /**
   * Each call asks the providers again, and whether that returns shared or new objects depends on
   * how the bindings are scoped. The fields are set in a fixed order: preferences, then constants,
   * then the logger.
   */
  @Override
  public void injectMembers(DevActivity instance) {
    injectPreferences(instance, prefDefaultProvider.get());
    injectAppConst(instance, constProvider.get());
    injectActionLog(instance, actionLoggerProvider.get());
  }

  /**
   * The annotation string records the exact target field, so it must keep matching the field's
   * name in DevActivity if that field is renamed.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.devset.DevActivity.preferences")
  public static void injectPreferences(DevActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.devset.DevActivity.appConst")
  public static void injectAppConst(DevActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.devset.DevActivity.actionLog")
  public static void injectActionLog(DevActivity instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }
}
