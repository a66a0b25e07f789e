/*
 * Builds MainViewModel objects from eighteen providers of use cases, loggers, preference stores
 * and session and cookie controllers. The constructor or the static create() stores the providers;
 * each get() call resolves all eighteen, left to right, and passes them to newInstance, which
 * calls the MainViewModel constructor. Every get() therefore yields a new view model, while the
 * objects passed into it are new or shared according to how each type is bound.
 */
package kr.co.talrera.brandapp.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefVersion;
import kr.co.talrera.brandapp.domain.usecase.service.appinit.SetAppInitUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.consts.ConstValueUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.consts.SentryConstUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.MyFavorCompanyUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.MyScrapUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.PostPushReceiveStatusUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.slack.PostSlackUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasInflowUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.update.UpdateUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.IntroImageDownloadUseCase;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.util.SentryLog;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Eighteen providers, one per MainViewModel constructor parameter, kept in that parameter order
   * throughout this class.
   */
  private final Provider<SetAppInitUseCase> setAppInitUseCaseProvider;

  private final Provider<IntroImageDownloadUseCase> introImageDownloadUseCaseProvider;

  private final Provider<PostSlackUseCase> postSlackUseCaseProvider;

  private final Provider<SentryConstUseCase> sentryConstUseCaseProvider;

  private final Provider<ConstValueUseCase> constValueUseCaseProvider;

  private final Provider<PostPushReceiveStatusUseCase> postPushReceiveStatusUseCaseProvider;

  private final Provider<MyFavorCompanyUseCase> myFavorCompanyUseCaseProvider;

  private final Provider<MyScrapUseCase> myScrapUseCaseProvider;

  private final Provider<TpasInflowUseCase> tpasInflowUseCaseProvider;

  private final Provider<UpdateUseCase> updateUseCaseProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<CookieController> cookieControllerProvider;

  private final Provider<LoginSessionController> loginSessionControllerProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider;

  private final Provider<PrefVersion> prefVersionProvider;

  /**
   * Stores each provider as given with no null check; a null one fails later, on the first get().
   */
  public MainViewModel_Factory(Provider<SetAppInitUseCase> setAppInitUseCaseProvider,
      Provider<IntroImageDownloadUseCase> introImageDownloadUseCaseProvider,
      Provider<PostSlackUseCase> postSlackUseCaseProvider,
      Provider<SentryConstUseCase> sentryConstUseCaseProvider,
      Provider<ConstValueUseCase> constValueUseCaseProvider,
      Provider<PostPushReceiveStatusUseCase> postPushReceiveStatusUseCaseProvider,
      Provider<MyFavorCompanyUseCase> myFavorCompanyUseCaseProvider,
      Provider<MyScrapUseCase> myScrapUseCaseProvider,
      Provider<TpasInflowUseCase> tpasInflowUseCaseProvider,
      Provider<UpdateUseCase> updateUseCaseProvider, Provider<SentryLog> sentryLogProvider,
      Provider<ActionLogger> actionLoggerProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider,
      Provider<PrefVersion> prefVersionProvider) {
    // Provider types are invariant in Java, so storing a provider in the wrong field here does not
    // compile.
    this.setAppInitUseCaseProvider = setAppInitUseCaseProvider;
    this.introImageDownloadUseCaseProvider = introImageDownloadUseCaseProvider;
    this.postSlackUseCaseProvider = postSlackUseCaseProvider;
    this.sentryConstUseCaseProvider = sentryConstUseCaseProvider;
    this.constValueUseCaseProvider = constValueUseCaseProvider;
    this.postPushReceiveStatusUseCaseProvider = postPushReceiveStatusUseCaseProvider;
    this.myFavorCompanyUseCaseProvider = myFavorCompanyUseCaseProvider;
    this.myScrapUseCaseProvider = myScrapUseCaseProvider;
    this.tpasInflowUseCaseProvider = tpasInflowUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.actionLoggerProvider = actionLoggerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.cookieControllerProvider = cookieControllerProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.appDataTransferUseCaseProvider = appDataTransferUseCaseProvider;
    this.prefVersionProvider = prefVersionProvider;
  }

  /**
   * Nothing is cached between calls, so two calls give two distinct MainViewModel objects.
   */
  @Override
  public MainViewModel get() {
    // Java evaluates the arguments left to right, so providers are asked in parameter order; if,
    // say, the fifth get() (constValueUseCaseProvider) throws, the first four values are already
    // built, the last thirteen are never requested and no MainViewModel is created.
    return newInstance(setAppInitUseCaseProvider.get(), introImageDownloadUseCaseProvider.get(), postSlackUseCaseProvider.get(), sentryConstUseCaseProvider.get(), constValueUseCaseProvider.get(), postPushReceiveStatusUseCaseProvider.get(), myFavorCompanyUseCaseProvider.get(), myScrapUseCaseProvider.get(), tpasInflowUseCaseProvider.get(), updateUseCaseProvider.get(), sentryLogProvider.get(), actionLoggerProvider.get(), prefDefaultProvider.get(), cookieControllerProvider.get(), loginSessionControllerProvider.get(), gaFabricAnalyticsProvider.get(), appDataTransferUseCaseProvider.get(), prefVersionProvider.get());
  }

  /**
   * Static factory that forwards the same eighteen providers, in the same order, to the
   * constructor.
   */
  public static MainViewModel_Factory create(
      Provider<SetAppInitUseCase> setAppInitUseCaseProvider,
      Provider<IntroImageDownloadUseCase> introImageDownloadUseCaseProvider,
      Provider<PostSlackUseCase> postSlackUseCaseProvider,
      Provider<SentryConstUseCase> sentryConstUseCaseProvider,
      Provider<ConstValueUseCase> constValueUseCaseProvider,
      Provider<PostPushReceiveStatusUseCase> postPushReceiveStatusUseCaseProvider,
      Provider<MyFavorCompanyUseCase> myFavorCompanyUseCaseProvider,
      Provider<MyScrapUseCase> myScrapUseCaseProvider,
      Provider<TpasInflowUseCase> tpasInflowUseCaseProvider,
      Provider<UpdateUseCase> updateUseCaseProvider, Provider<SentryLog> sentryLogProvider,
      Provider<ActionLogger> actionLoggerProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<CookieController> cookieControllerProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider,
      Provider<PrefVersion> prefVersionProvider) {
    return new MainViewModel_Factory(setAppInitUseCaseProvider, introImageDownloadUseCaseProvider, postSlackUseCaseProvider, sentryConstUseCaseProvider, constValueUseCaseProvider, postPushReceiveStatusUseCaseProvider, myFavorCompanyUseCaseProvider, myScrapUseCaseProvider, tpasInflowUseCaseProvider, updateUseCaseProvider, sentryLogProvider, actionLoggerProvider, prefDefaultProvider, cookieControllerProvider, loginSessionControllerProvider, gaFabricAnalyticsProvider, appDataTransferUseCaseProvider, prefVersionProvider);
  }

  /**
   * Builds a view model from values already in hand, without providers; get() goes through it so
   * construction happens in one place, and its parameters pass by position, so their order must
   * follow the MainViewModel constructor.
   */
  public static MainViewModel newInstance(SetAppInitUseCase setAppInitUseCase,
      IntroImageDownloadUseCase introImageDownloadUseCase, PostSlackUseCase postSlackUseCase,
      SentryConstUseCase sentryConstUseCase, ConstValueUseCase constValueUseCase,
      PostPushReceiveStatusUseCase postPushReceiveStatusUseCase,
      MyFavorCompanyUseCase myFavorCompanyUseCase, MyScrapUseCase myScrapUseCase,
      TpasInflowUseCase tpasInflowUseCase, UpdateUseCase updateUseCase, SentryLog sentryLog,
      ActionLogger actionLogger, PrefDefault prefDefault, CookieController cookieController,
      LoginSessionController loginSessionController, GAFabricAnalytics gaFabricAnalytics,
      AppDataTransferUseCase appDataTransferUseCase, PrefVersion prefVersion) {
    // Each value is passed straight through with no check here, so null arguments reach the
    // MainViewModel constructor unchanged.
    return new MainViewModel(setAppInitUseCase, introImageDownloadUseCase, postSlackUseCase, sentryConstUseCase, constValueUseCase, postPushReceiveStatusUseCase, myFavorCompanyUseCase, myScrapUseCase, tpasInflowUseCase, updateUseCase, sentryLog, actionLogger, prefDefault, cookieController, loginSessionController, gaFabricAnalytics, appDataTransferUseCase, prefVersion);
  }
}
