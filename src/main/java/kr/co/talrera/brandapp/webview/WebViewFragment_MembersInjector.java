/*
 * Sets the fourteen injectable fields of a WebViewFragment from providers. The constructor and
 * create() keep one provider per dependency. injectMembers asks each provider for a value with
 * get() and passes it to a static setter, which assigns the fragment's field directly. The setters
 * can also be called on their own to set a single field. Because providers are kept rather than
 * values, every injectMembers call asks again, and whether the same instance comes back depends on
 * how the provider is bound.
 */
package kr.co.talrera.brandapp.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.AttachFileUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ProfilePhotoUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ResumePhotoUploadUseCase;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.util.SentryLog;

/**
 * The qualifier list is empty, so each dependency is looked up by its type alone. The class holds
 * no state beyond the providers.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  // There is one provider per injected field, kept instead of the value so each injection asks
  // again. These fields follow the same order as the constructor's parameters and the injection
  // sequence.
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<ActionLogger> actionLogProvider;

  private final Provider<Const> appConstProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CookieController> cookieControllerProvider;

  private final Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

  private final Provider<AttachFileUploadUseCase> attachFileUploadUseCaseProvider;

  private final Provider<ProfilePhotoUploadUseCase> profilePhotoUploadUseCaseProvider;

  private final Provider<ResumePhotoUploadUseCase> resumePhotoUploadUseCaseProvider;

  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<PersistUseCase> persistUseCaseProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<LoginSessionController> loginSessionControllerProvider;

  private final Provider<SentryLog> sentryLogProvider;

  // Stores the fourteen providers as given, in parameter order. Nothing is checked here, so a null
  // provider only fails later, when injectMembers calls get() on it.
  public WebViewFragment_MembersInjector(Provider<PrefDefault> preferencesProvider, Provider<ActionLogger> actionLogProvider, Provider<Const> appConstProvider, Provider<AppConfig> appConfigProvider, Provider<CookieController> cookieControllerProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider, Provider<AttachFileUploadUseCase> attachFileUploadUseCaseProvider, Provider<ProfilePhotoUploadUseCase> profilePhotoUploadUseCaseProvider, Provider<ResumePhotoUploadUseCase> resumePhotoUploadUseCaseProvider, Provider<NotiCenterRepository> notiCenterRepositoryProvider, Provider<PersistUseCase> persistUseCaseProvider, Provider<GAFabricAnalytics> gaFabricAnalyticsProvider, Provider<LoginSessionController> loginSessionControllerProvider, Provider<SentryLog> sentryLogProvider) {
    this.preferencesProvider = preferencesProvider;
    this.actionLogProvider = actionLogProvider;
    this.appConstProvider = appConstProvider;
    this.appConfigProvider = appConfigProvider;
    this.cookieControllerProvider = cookieControllerProvider;
    this.autoLoginUseCaseProvider = autoLoginUseCaseProvider;
    this.attachFileUploadUseCaseProvider = attachFileUploadUseCaseProvider;
    this.profilePhotoUploadUseCaseProvider = profilePhotoUploadUseCaseProvider;
    this.resumePhotoUploadUseCaseProvider = resumePhotoUploadUseCaseProvider;
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.persistUseCaseProvider = persistUseCaseProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.sentryLogProvider = sentryLogProvider;
  }

  // Static factory taking the same fourteen providers in the same order as the constructor.
  public static MembersInjector<WebViewFragment> create(Provider<PrefDefault> preferencesProvider, Provider<ActionLogger> actionLogProvider, Provider<Const> appConstProvider, Provider<AppConfig> appConfigProvider, Provider<CookieController> cookieControllerProvider, Provider<AutoLoginUseCase> autoLoginUseCaseProvider, Provider<AttachFileUploadUseCase> attachFileUploadUseCaseProvider, Provider<ProfilePhotoUploadUseCase> profilePhotoUploadUseCaseProvider, Provider<ResumePhotoUploadUseCase> resumePhotoUploadUseCaseProvider, Provider<NotiCenterRepository> notiCenterRepositoryProvider, Provider<PersistUseCase> persistUseCaseProvider, Provider<GAFabricAnalytics> gaFabricAnalyticsProvider, Provider<LoginSessionController> loginSessionControllerProvider, Provider<SentryLog> sentryLogProvider) {
    return new WebViewFragment_MembersInjector(preferencesProvider, actionLogProvider, appConstProvider, appConfigProvider, cookieControllerProvider, autoLoginUseCaseProvider, attachFileUploadUseCaseProvider, profilePhotoUploadUseCaseProvider, resumePhotoUploadUseCaseProvider, notiCenterRepositoryProvider, persistUseCaseProvider, gaFabricAnalyticsProvider, loginSessionControllerProvider, sentryLogProvider);
  }

  // Assigns the fields one after another in the order below, each value taken from its provider at
  // that moment. If a get() throws, the fields after it keep their old values. For example, a
  // failing cookieControllerProvider leaves preferences, actionLog, appConst and appConfig filled,
  // but autoLoginUseCase through sentryLog unset.
  @Override
  public void injectMembers(WebViewFragment instance) {
    // get() runs once per field per injection, so an unscoped binding gives this fragment a new
    // instance every time it is injected.
    injectPreferences(instance, preferencesProvider.get());
    injectActionLog(instance, actionLogProvider.get());
    injectAppConst(instance, appConstProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectCookieController(instance, cookieControllerProvider.get());
    injectAutoLoginUseCase(instance, autoLoginUseCaseProvider.get());
    injectAttachFileUploadUseCase(instance, attachFileUploadUseCaseProvider.get());
    injectProfilePhotoUploadUseCase(instance, profilePhotoUploadUseCaseProvider.get());
    injectResumePhotoUploadUseCase(instance, resumePhotoUploadUseCaseProvider.get());
    injectNotiCenterRepository(instance, notiCenterRepositoryProvider.get());
    injectPersistUseCase(instance, persistUseCaseProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectLoginSessionController(instance, loginSessionControllerProvider.get());
    injectSentryLog(instance, sentryLogProvider.get());
  }

  // Each static setter writes one field of the given fragment directly, so that field must not be
  // private. The annotation names the exact field written. The value is not checked, so null is
  // stored as null and any previous value is overwritten.
  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.preferences")
  public static void injectPreferences(WebViewFragment instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.actionLog")
  public static void injectActionLog(WebViewFragment instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.appConst")
  public static void injectAppConst(WebViewFragment instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.appConfig")
  public static void injectAppConfig(WebViewFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.cookieController")
  public static void injectCookieController(WebViewFragment instance, CookieController cookieController) {
    instance.cookieController = cookieController;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.autoLoginUseCase")
  public static void injectAutoLoginUseCase(WebViewFragment instance, AutoLoginUseCase autoLoginUseCase) {
    instance.autoLoginUseCase = autoLoginUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.attachFileUploadUseCase")
  public static void injectAttachFileUploadUseCase(WebViewFragment instance, AttachFileUploadUseCase attachFileUploadUseCase) {
    instance.attachFileUploadUseCase = attachFileUploadUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.profilePhotoUploadUseCase")
  public static void injectProfilePhotoUploadUseCase(WebViewFragment instance, ProfilePhotoUploadUseCase profilePhotoUploadUseCase) {
    instance.profilePhotoUploadUseCase = profilePhotoUploadUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.resumePhotoUploadUseCase")
  public static void injectResumePhotoUploadUseCase(WebViewFragment instance, ResumePhotoUploadUseCase resumePhotoUploadUseCase) {
    instance.resumePhotoUploadUseCase = resumePhotoUploadUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.notiCenterRepository")
  public static void injectNotiCenterRepository(WebViewFragment instance, NotiCenterRepository notiCenterRepository) {
    instance.notiCenterRepository = notiCenterRepository;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.persistUseCase")
  public static void injectPersistUseCase(WebViewFragment instance, PersistUseCase persistUseCase) {
    instance.persistUseCase = persistUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(WebViewFragment instance, GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.loginSessionController")
  public static void injectLoginSessionController(WebViewFragment instance, LoginSessionController loginSessionController) {
    instance.loginSessionController = loginSessionController;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.webview.WebViewFragment.sentryLog")
  public static void injectSentryLog(WebViewFragment instance, SentryLog sentryLog) {
    instance.sentryLog = sentryLog;
  }
}
