/*
 * Sets the six dependencies of a TokenActivity, among them a login session controller and an
 * auto-login use case, by writing its fields directly. injectMembers asks each provider for a
 * value in turn and hands it to a matching static setter. Because the setters are public and
 * static, callers can set a single field without a provider. create is a static factory that
 * forwards to the constructor.
 */
package kr.co.talrera.brandapp.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenActivity_MembersInjector implements MembersInjector<TokenActivity> {
  // Holds providers instead of values, so every injectMembers call fetches again. The binding's
  // scope decides whether the same object comes back.
  private final Provider<LoginSessionController> loginSessionControllerProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<Const> constProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  // Arguments are stored unchanged and not checked. A null provider shows up as a
  // NullPointerException only when injectMembers calls its get.
  public TokenActivity_MembersInjector(
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<Const> constProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<ActionLogger> actionLoggerProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.constProvider = constProvider;
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
    this.actionLoggerProvider = actionLoggerProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  // Its parameter order matches the constructor's, and it returns the same injector typed as
  // MembersInjector of TokenActivity.
  public static MembersInjector<TokenActivity> create(
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<Const> constProvider,
      Provider<AutoLoginUseCase> autoLoginUseCaseProvider,
      Provider<ActionLogger> actionLoggerProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new TokenActivity_MembersInjector(loginSessionControllerProvider, prefDefaultProvider, constProvider, autoLoginUseCaseProvider, actionLoggerProvider, gaFabricAnalyticsProvider);
  }

  @Override
  public void injectMembers(TokenActivity instance) {
    // The order is fixed: the session controller first, then preferences, constants, use case,
    // action logger and analytics. An exception from any provider leaves the fields after it
    // unset. The fields before it keep their new values.
    injectLoginSessionController(instance, loginSessionControllerProvider.get());
    injectPreferences(instance, prefDefaultProvider.get());
    injectAppConst(instance, constProvider.get());
    injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    injectActionLog(instance, actionLoggerProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
  }

  // The annotation records which TokenActivity field this setter assigns.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.TokenActivity.loginSessionController")
  public static void injectLoginSessionController(TokenActivity instance,
      LoginSessionController loginSessionController) {
    // Plain field assignment, so loginSessionController must be accessible from this package.
    // Passing null simply stores null.
    instance.loginSessionController = loginSessionController;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.TokenActivity.preferences")
  public static void injectPreferences(TokenActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.TokenActivity.appConst")
  public static void injectAppConst(TokenActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.TokenActivity.autoLoginUseCase")
  public static void injectAutoLoginUseCase(TokenActivity instance,
      AutoLoginUseCase autoLoginUseCase) {
    // Like every setter here, this one overwrites any value already in the field.
    instance.autoLoginUseCase = autoLoginUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.TokenActivity.actionLog")
  public static void injectActionLog(TokenActivity instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.TokenActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(TokenActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }
}
