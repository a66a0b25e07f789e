/*
 * Copies eighteen dependencies into the fields of an App instance. Each dependency is held as a
 * javax.inject Provider, and nothing is resolved when the injector is built. Every Provider's
 * get() is called once per injectMembers call, in the fixed order of the fields. Each static
 * inject method writes one field directly. injectMembers is just the sequence of them, and they
 * can also be called singly with a value that is already resolved. App's fields must therefore be
 * visible to this package and must not be final.
 */
package kr.co.talrera.brandapp;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.crypto.Cipher;
import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.sendlog.SendLogUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.network.NetworkStateChecker;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

/**
 * The annotations only affect tooling and warnings. The class keeps no state besides the eighteen
 * providers, so one instance can inject several App objects. Each App gets whatever its providers
 * return at the moment it is injected.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class App_MembersInjector implements MembersInjector<App> {
  // Providers are stored unresolved and get() is deferred to injectMembers. A binding that is
  // costly or that fails is only hit when an App is injected, not when this injector is created.
  private final Provider<AppConfig> appConfigProvider;

  // Source of the Cipher written into App.mCipher. A Cipher carries mode and key state, so whether
  // the App shares it with other holders depends on how this Provider's binding is scoped, which
  // this class does not decide.
  private final Provider<Cipher> cipherProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  private final Provider<AppInitializer> initializerProvider;

  private final Provider<LoginSessionController> loginSessionControllerProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<AppStatusLogger> appStatusLoggerProvider;

  private final Provider<ActionLogger> actionLogProvider;

  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<MessageLocalRepository> messageLocalRepositoryProvider;

  private final Provider<SendLogUseCase> sendLogUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

  private final Provider<AmplitudeWrapper> amplitudeWrapperProvider;

  private final Provider<BrazeWrapper> brazeWrapperProvider;

  private final Provider<AirbridgeWrapper> airbridgeWrapperProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  // Stores each provider as given, with no null check. A null provider only shows up as a
  // NullPointerException when injectMembers calls get() on it. Parameter order matches both the
  // field order and the injection order.
  public App_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<Cipher> cipherProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<AppInitializer> initializerProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<SentryLog> sentryLogProvider, Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<ActionLogger> actionLogProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<MessageLocalRepository> messageLocalRepositoryProvider,
      Provider<SendLogUseCase> sendLogUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<BrazeWrapper> brazeWrapperProvider,
      Provider<AirbridgeWrapper> airbridgeWrapperProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.appConfigProvider = appConfigProvider;
    this.cipherProvider = cipherProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.initializerProvider = initializerProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.appStatusLoggerProvider = appStatusLoggerProvider;
    this.actionLogProvider = actionLogProvider;
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.messageLocalRepositoryProvider = messageLocalRepositoryProvider;
    this.sendLogUseCaseProvider = sendLogUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.serviceCheckUseCaseProvider = serviceCheckUseCaseProvider;
    this.amplitudeWrapperProvider = amplitudeWrapperProvider;
    this.brazeWrapperProvider = brazeWrapperProvider;
    this.airbridgeWrapperProvider = airbridgeWrapperProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  // Static factory that only forwards to the constructor. Every parameter has a distinct Provider
  // type, so passing the arguments in the wrong order fails to compile instead of wiring a value
  // into the wrong field.
  public static MembersInjector<App> create(Provider<AppConfig> appConfigProvider,
      Provider<Cipher> cipherProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<AppInitializer> initializerProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<SentryLog> sentryLogProvider, Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<ActionLogger> actionLogProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<MessageLocalRepository> messageLocalRepositoryProvider,
      Provider<SendLogUseCase> sendLogUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<AmplitudeWrapper> amplitudeWrapperProvider,
      Provider<BrazeWrapper> brazeWrapperProvider,
      Provider<AirbridgeWrapper> airbridgeWrapperProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new App_MembersInjector(appConfigProvider, cipherProvider, prefDefaultProvider, networkStateCheckerProvider, initializerProvider, loginSessionControllerProvider, sentryLogProvider, appStatusLoggerProvider, actionLogProvider, notiCenterRepositoryProvider, messageLocalRepositoryProvider, sendLogUseCaseProvider, logoutUseCaseProvider, serviceCheckUseCaseProvider, amplitudeWrapperProvider, brazeWrapperProvider, airbridgeWrapperProvider, gaFabricAnalyticsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each get() runs immediately before its own field is written. Suppose cipherProvider throws:
    // appConfig has already been set, and the remaining sixteen fields keep whatever values they
    // held before. The App is then left partly injected.
    injectAppConfig(instance, appConfigProvider.get());
    injectMCipher(instance, cipherProvider.get());
    injectPrefDefault(instance, prefDefaultProvider.get());
    injectNetworkStateChecker(instance, networkStateCheckerProvider.get());
    injectInitializer(instance, initializerProvider.get());
    injectLoginSessionController(instance, loginSessionControllerProvider.get());
    injectSentryLog(instance, sentryLogProvider.get());
    injectAppStatusLogger(instance, appStatusLoggerProvider.get());
    injectActionLog(instance, actionLogProvider.get());
    injectNotiCenterRepository(instance, notiCenterRepositoryProvider.get());
    injectMessageLocalRepository(instance, messageLocalRepositoryProvider.get());
    injectSendLogUseCase(instance, sendLogUseCaseProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
    injectAmplitudeWrapper(instance, amplitudeWrapperProvider.get());
    injectBrazeWrapper(instance, brazeWrapperProvider.get());
    injectAirbridgeWrapper(instance, airbridgeWrapperProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
  }

  // Writes one field with no null check, so a null argument simply overwrites the field. The
  // annotation records the fully qualified name of the target field. If App.appConfig is renamed,
  // the string here has to name the new field.
  @InjectedFieldSignature("kr.co.talrera.brandapp.App.appConfig")
  public static void injectAppConfig(App instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  // Same pattern as the other setters. The field name mCipher produces the method name
  // injectMCipher, and the annotation string spells that field exactly.
  @InjectedFieldSignature("kr.co.talrera.brandapp.App.mCipher")
  public static void injectMCipher(App instance, Cipher mCipher) {
    instance.mCipher = mCipher;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.prefDefault")
  public static void injectPrefDefault(App instance, PrefDefault prefDefault) {
    instance.prefDefault = prefDefault;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.networkStateChecker")
  public static void injectNetworkStateChecker(App instance,
      NetworkStateChecker networkStateChecker) {
    // Each call replaces the previous reference. Injecting the same App twice therefore leaves it
    // holding the second round of provider results.
    instance.networkStateChecker = networkStateChecker;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.initializer")
  public static void injectInitializer(App instance, AppInitializer initializer) {
    instance.initializer = initializer;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.loginSessionController")
  public static void injectLoginSessionController(App instance,
      LoginSessionController loginSessionController) {
    instance.loginSessionController = loginSessionController;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.sentryLog")
  public static void injectSentryLog(App instance, SentryLog sentryLog) {
    instance.sentryLog = sentryLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.appStatusLogger")
  public static void injectAppStatusLogger(App instance, AppStatusLogger appStatusLogger) {
    instance.appStatusLogger = appStatusLogger;
  }

  // The provider field, this method and App.actionLog all use the name actionLog, even though the
  // type is ActionLogger.
  @InjectedFieldSignature("kr.co.talrera.brandapp.App.actionLog")
  public static void injectActionLog(App instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.notiCenterRepository")
  public static void injectNotiCenterRepository(App instance,
      NotiCenterRepository notiCenterRepository) {
    instance.notiCenterRepository = notiCenterRepository;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.messageLocalRepository")
  public static void injectMessageLocalRepository(App instance,
      MessageLocalRepository messageLocalRepository) {
    instance.messageLocalRepository = messageLocalRepository;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.sendLogUseCase")
  public static void injectSendLogUseCase(App instance, SendLogUseCase sendLogUseCase) {
    instance.sendLogUseCase = sendLogUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.logoutUseCase")
  public static void injectLogoutUseCase(App instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.serviceCheckUseCase")
  public static void injectServiceCheckUseCase(App instance, ServiceCheckUseCase serviceCheckUseCase) {
    instance.serviceCheckUseCase = serviceCheckUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.amplitudeWrapper")
  public static void injectAmplitudeWrapper(App instance, AmplitudeWrapper amplitudeWrapper) {
    instance.amplitudeWrapper = amplitudeWrapper;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.brazeWrapper")
  public static void injectBrazeWrapper(App instance, BrazeWrapper brazeWrapper) {
    instance.brazeWrapper = brazeWrapper;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.airbridgeWrapper")
  public static void injectAirbridgeWrapper(App instance, AirbridgeWrapper airbridgeWrapper) {
    instance.airbridgeWrapper = airbridgeWrapper;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.App.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(App instance, GAFabricAnalytics gaFabricAnalytics) {
    // Last write in injectMembers. Once this call returns normally, all eighteen fields hold
    // values from the current round of providers.
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }
}
