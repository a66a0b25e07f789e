package kr.co.talrera.brandapp;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefMessenger;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.di.ApplicationModule;
import kr.co.talrera.brandapp.di.ProviderModule;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostSendMessage;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.LinkAccountUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.LoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.sendlog.SendLogUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule;
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver;
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.local.di.LocalModule;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule;
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver;
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver_MembersInjector;
import kr.co.talrera.brandapp.referrer.ReferrerReceiver;
import kr.co.talrera.brandapp.referrer.ReferrerReceiver_MembersInjector;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;
import kr.co.talrera.brandapp.remote.api.service.LoginAPIs;
import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs;
import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs;
import kr.co.talrera.brandapp.remote.api.service.PushAPIs;
import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs;
import kr.co.talrera.brandapp.remote.di.DataSourceModule;
import kr.co.talrera.brandapp.remote.di.DataSourceModule_ProvideJanusRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.DataSourceModule_ProvideMentoringRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideLoginRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidePushRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidePushScrapRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource;
import kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider;
import kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider_MembersInjector;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider_MembersInjector;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetRepository;
import kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider;
import kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider_MembersInjector;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Holds one Provider per binding for the whole application. Each getter below calls get() on its
   * field, so whether a call hands back a shared instance or a fresh one depends on how that field
   * is built, not on the getter itself.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * A self-reference kept so that nested generated code can point back to this component.
     */
    private final SingletonCImpl singletonCImpl = this;

    private Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

    private Provider<AppStatusLogger> appStatusLoggerProvider;

    private Provider<Const> constProvider;

    private Provider<IntentProvider> intentProvider;

    private Provider<SentryLog> sentryLogProvider;

    private Provider<PrefMessenger> prefMessengerProvider;

    private Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

    private Provider<PrefDefault> prefDefaultProvider;

    private Provider<WidgetQuickMenuUseCase> widgetQuickMenuUseCaseProvider;

    private Provider<WidgetCalendarUseCase> widgetCalendarUseCaseProvider;

    private Provider<WidgetRecommendInfoUseCase> widgetRecommendInfoUseCaseProvider;

    private Provider<MentoringCommonAPIs> mentoringCommonAPIsProvider;

    private Provider<JanusAPIs> janusAPIsProvider;

    private Provider<MentoringServiceAPIs> mentoringServiceAPIsProvider;

    private Provider<MessengerAPIs> messengerAPIsProvider;

    private Provider<CommonAPIs> commonAPIsProvider;

    private Provider<MultiConstValueAPIs> multiConstValueAPIsProvider;

    private Provider<MessengerRepository> messengerRepositoryProvider;

    private Provider<PostSlackAPIs> postSlackAPIsProvider;

    private Provider<ServiceRepository> serviceRepositoryProvider;

    private Provider<ActionLogger> actionLoggerProvider;

    private Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

    private Provider<CookieController> cookieControllerProvider;

    private Provider<LinkAccountUseCase> linkAccountUseCaseProvider;

    private Provider<LoginAPIs> loginAPIsProvider;

    private Provider<LoginSessionController> loginSessionControllerProvider;

    private Provider<LoginUseCase> loginUseCaseProvider;

    private Provider<LogoutUseCase> logoutUseCaseProvider;

    private Provider<PersistUseCase> persistUseCaseProvider;

    private Provider<PushAPIs> pushAPIsProvider;

    private Provider<PushScrapAPIs> pushScrapAPIsProvider;

    private Provider bindingProvider1;

    private Provider bindingProvider2;

    private Provider bindingProvider3;

    private Provider bindingProvider4;

    private Provider bindingProvider5;

    private Provider bindingProvider6;

    private Provider bindingProvider7;

    private Provider bindingProvider8;

    private Provider bindingProvider9;

    private Provider bindingProvider10;

    private Provider bindingProvider11;

    private Provider bindingProvider12;

    private Provider bindingProvider13;

    private Provider bindingProvider14;

    private Provider bindingProvider15;

    private Provider bindingProvider16;

    private Provider bindingProvider17;

    private Provider bindingProvider18;

    private Provider bindingProvider19;

    private Provider bindingProvider20;

    private Provider bindingProvider21;

    private Provider bindingProvider22;

    private Provider bindingProvider23;

    private Provider bindingProvider24;

    private Provider bindingProvider25;

    private Provider bindingProvider26;

    private Provider bindingProvider27;

    private Provider bindingProvider28;

    private Provider bindingProvider29;

    private Provider bindingProvider30;

    private Provider bindingProvider31;

    private Provider bindingProvider32;

    private Provider bindingProvider33;

    private Provider bindingProvider34;

    private Provider bindingProvider35;

    private Provider bindingProvider36;

    private Provider bindingProvider37;

    private Provider bindingProvider38;

    private Provider bindingProvider39;

    private Provider bindingProvider40;

    private Provider bindingProvider41;

    private Provider bindingProvider42;

    private Provider bindingProvider43;

    private Provider bindingProvider44;

    private Provider bindingProvider45;

    private Provider bindingProvider46;

    private Provider bindingProvider47;

    private Provider bindingProvider48;

    private Provider bindingProvider49;

    private Provider bindingProvider50;

    private Provider bindingProvider51;

    private Provider bindingProvider52;

    /**
     * Module instances are final, so they are fixed once the component is built. Factories that
     * take a module argument, such as remoteModule and dataSourceModule, use these instances.
     */
    private final DataSourceModule dataSourceModule;

    private final FostinyModule fostinyModule;

    private final ApplicationModule applicationModule;

    private final ProviderModule providerModule;

    private final RepositoryModule repositoryModule;

    private final RemoteModule remoteModule;

    private final LocalModule localModule;

    private final UseCaseModule useCaseModule;

    private final PreferenceModule preferenceModule;

    private final MessengerModule messengerModule;

    private final ApplicationContextModule applicationContextModule;

    // Static accessors to the component's modules and providers.
    static Provider accessBindingProvider13(SingletonCImpl component) {
      return component.bindingProvider13;
    }

    static Provider<MessengerAPIs> accessMessengerAPIsProvider(SingletonCImpl component) {
      return component.messengerAPIsProvider;
    }

    static Provider accessBindingProvider12(SingletonCImpl component) {
      return component.bindingProvider12;
    }

    static Provider accessBindingProvider38(SingletonCImpl component) {
      return component.bindingProvider38;
    }

    static Provider<PrefMessenger> accessPrefMessengerProvider(SingletonCImpl component) {
      return component.prefMessengerProvider;
    }

    static ApplicationContextModule accessApplicationContextModule(SingletonCImpl component) {
      return component.applicationContextModule;
    }

    static Provider<MessengerRepository> accessMessengerRepositoryProvider(SingletonCImpl component) {
      return component.messengerRepositoryProvider;
    }

    static ApplicationModule accessApplicationModule(SingletonCImpl component) {
      return component.applicationModule;
    }

    static Provider accessBindingProvider20(SingletonCImpl component) {
      return component.bindingProvider20;
    }

    static FostinyModule accessFostinyModule(SingletonCImpl component) {
      return component.fostinyModule;
    }

    static Provider accessBindingProvider39(SingletonCImpl component) {
      return component.bindingProvider39;
    }

    static LocalModule accessLocalModule(SingletonCImpl component) {
      return component.localModule;
    }

    static Provider accessBindingProvider30(SingletonCImpl component) {
      return component.bindingProvider30;
    }

    static MessengerModule accessMessengerModule(SingletonCImpl component) {
      return component.messengerModule;
    }

    static Provider accessBindingProvider28(SingletonCImpl component) {
      return component.bindingProvider28;
    }

    static Provider accessBindingProvider3(SingletonCImpl component) {
      return component.bindingProvider3;
    }

    static Provider accessBindingProvider27(SingletonCImpl component) {
      return component.bindingProvider27;
    }

    static PreferenceModule accessPreferenceModule(SingletonCImpl component) {
      return component.preferenceModule;
    }

    static Provider accessBindingProvider32(SingletonCImpl component) {
      return component.bindingProvider32;
    }

    static Provider accessBindingProvider46(SingletonCImpl component) {
      return component.bindingProvider46;
    }

    static Provider<PersistUseCase> accessPersistUseCaseProvider(SingletonCImpl component) {
      return component.persistUseCaseProvider;
    }

    static Provider accessBindingProvider45(SingletonCImpl component) {
      return component.bindingProvider45;
    }

    static Provider accessBindingProvider31(SingletonCImpl component) {
      return component.bindingProvider31;
    }

    static Provider<ActionLogger> accessActionLoggerProvider(SingletonCImpl component) {
      return component.actionLoggerProvider;
    }

    static Provider accessBindingProvider4(SingletonCImpl component) {
      return component.bindingProvider4;
    }

    static Provider accessBindingProvider50(SingletonCImpl component) {
      return component.bindingProvider50;
    }

    static Provider accessBindingProvider18(SingletonCImpl component) {
      return component.bindingProvider18;
    }

    static Provider accessBindingProvider21(SingletonCImpl component) {
      return component.bindingProvider21;
    }

    static Provider accessBindingProvider6(SingletonCImpl component) {
      return component.bindingProvider6;
    }

    static Provider accessBindingProvider19(SingletonCImpl component) {
      return component.bindingProvider19;
    }

    static Provider accessBindingProvider52(SingletonCImpl component) {
      return component.bindingProvider52;
    }

    static Provider accessBindingProvider44(SingletonCImpl component) {
      return component.bindingProvider44;
    }

    static Provider accessBindingProvider42(SingletonCImpl component) {
      return component.bindingProvider42;
    }

    static Provider accessBindingProvider43(SingletonCImpl component) {
      return component.bindingProvider43;
    }

    static Provider accessBindingProvider8(SingletonCImpl component) {
      return component.bindingProvider8;
    }

    static Provider accessBindingProvider40(SingletonCImpl component) {
      return component.bindingProvider40;
    }

    static Provider accessBindingProvider26(SingletonCImpl component) {
      return component.bindingProvider26;
    }

    static Provider accessBindingProvider25(SingletonCImpl component) {
      return component.bindingProvider25;
    }

    static Provider accessBindingProvider2(SingletonCImpl component) {
      return component.bindingProvider2;
    }

    static Provider<AppStatusLogger> accessAppStatusLoggerProvider(SingletonCImpl component) {
      return component.appStatusLoggerProvider;
    }

    static Provider<SentryLog> accessSentryLogProvider(SingletonCImpl component) {
      return component.sentryLogProvider;
    }

    static Provider accessBindingProvider5(SingletonCImpl component) {
      return component.bindingProvider5;
    }

    static Provider accessBindingProvider9(SingletonCImpl component) {
      return component.bindingProvider9;
    }

    static Provider accessBindingProvider35(SingletonCImpl component) {
      return component.bindingProvider35;
    }

    static Provider accessBindingProvider47(SingletonCImpl component) {
      return component.bindingProvider47;
    }

    static Provider<AutoLoginUseCase> accessAutoLoginUseCaseProvider(SingletonCImpl component) {
      return component.autoLoginUseCaseProvider;
    }

    static Provider<ServiceRepository> accessServiceRepositoryProvider(SingletonCImpl component) {
      return component.serviceRepositoryProvider;
    }

    static Provider accessBindingProvider17(SingletonCImpl component) {
      return component.bindingProvider17;
    }

    static Provider accessBindingProvider10(SingletonCImpl component) {
      return component.bindingProvider10;
    }

    static Provider accessBindingProvider15(SingletonCImpl component) {
      return component.bindingProvider15;
    }

    static Provider accessBindingProvider41(SingletonCImpl component) {
      return component.bindingProvider41;
    }

    static Provider accessBindingProvider1(SingletonCImpl component) {
      return component.bindingProvider1;
    }

    static Provider accessBindingProvider11(SingletonCImpl component) {
      return component.bindingProvider11;
    }

    static Provider accessBindingProvider14(SingletonCImpl component) {
      return component.bindingProvider14;
    }

    static ProviderModule accessProviderModule(SingletonCImpl component) {
      return component.providerModule;
    }

    static Provider accessBindingProvider16(SingletonCImpl component) {
      return component.bindingProvider16;
    }

    static Provider accessBindingProvider7(SingletonCImpl component) {
      return component.bindingProvider7;
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty immutable set, so no contribution disables the fragment getContext
      // behaviour. Callers get an immutable set and must not try to add to it.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public LoginRemoteDataSource getLoginRemoteDataSource() {
      // Builds a new LoginRemoteDataSource on every call through the module factory, since no
      // Provider field caches it. The login APIs, analytics and action logger are resolved at call
      // time, so a caller that needs one shared instance must keep the result itself.
      return RemoteModule_ProvideLoginRemoteDataSourceFactory.provideLoginRemoteDataSource(remoteModule, loginAPIsProvider.get(), gaFabricAnalyticsProvider.get(), actionLoggerProvider.get());
    }

    @Override
    public PushRemoteDataSource getPushRemoteDataSource() {
      // Builds a new PushRemoteDataSource on each call. Its four dependencies come from provider
      // fields, so those fields must already be set before this is first called.
      return RemoteModule_ProvidePushRemoteDataSourceFactory.providePushRemoteDataSource(remoteModule, pushAPIsProvider.get(), prefDefaultProvider.get(), gaFabricAnalyticsProvider.get(), actionLoggerProvider.get());
    }

    @Override
    public PushScrapRemoteDataSource getPushScrapRemoteDataSource() {
      // Builds a new PushScrapRemoteDataSource on each call from the scrap APIs and the analytics
      // provider. Nothing is cached here.
      return RemoteModule_ProvidePushScrapRemoteDataSourceFactory.providePushScrapRemoteDataSource(remoteModule, pushScrapAPIsProvider.get(), gaFabricAnalyticsProvider.get());
    }

    @Override
    public ActionLogger getActionLogger() {
      return actionLoggerProvider.get();
    }

    @Override
    public SentryLog getSentryLog() {
      return sentryLogProvider.get();
    }

    @Override
    public Const getConst() {
      return constProvider.get();
    }

    @Override
    public LoginUseCase getLoginUseCase() {
      return loginUseCaseProvider.get();
    }

    @Override
    public PersistUseCase getPersistUseCase() {
      return persistUseCaseProvider.get();
    }

    @Override
    public LogoutUseCase getLogoutUseCase() {
      return logoutUseCaseProvider.get();
    }

    @Override
    public AutoLoginUseCase getAutoLoginUseCase() {
      return autoLoginUseCaseProvider.get();
    }

    @Override
    public LinkAccountUseCase getLinkAccountUseCase() {
      return linkAccountUseCaseProvider.get();
    }

    @Override
    public PrefDefault getPrefDefault() {
      return prefDefaultProvider.get();
    }

    @Override
    public PrefMessenger getPrefMessenger() {
      return prefMessengerProvider.get();
    }

    @Override
    public CookieController getCookieController() {
      return cookieControllerProvider.get();
    }

    @Override
    public LoginSessionController getLoginSessionController() {
      return loginSessionControllerProvider.get();
    }

    @Override
    public AppStatusLogger getAppStatusLogger() {
      return appStatusLoggerProvider.get();
    }

    /**
     * Reads the same provider as getGaFabricAnalytics below.
     */
    @Override
    public GAFabricAnalytics getGAFabricAnalytics() {
      return gaFabricAnalyticsProvider.get();
    }

    /**
     * Gives the same result as getGAFabricAnalytics, because both read gaFabricAnalyticsProvider.
     * The two spellings exist only to satisfy two interface method names, so either one can be
     * called.
     */
    @Override
    public GAFabricAnalytics getGaFabricAnalytics() {
      return gaFabricAnalyticsProvider.get();
    }

    @Override
    public IntentProvider getIntentProvider() {
      return intentProvider.get();
    }

    @Override
    public ServiceCheckUseCase getServiceCheckUseCase() {
      return serviceCheckUseCaseProvider.get();
    }

    /**
     * Makes a new MentoringRemoteDataSource on each call from the mentoring service APIs and
     * analytics. It is private and not cached, so every consumer gets its own instance.
     */
    private MentoringRemoteDataSource mentoringRemoteDataSource() {
      return DataSourceModule_ProvideMentoringRemoteDataSourceFactory.provideMentoringRemoteDataSource(dataSourceModule, mentoringServiceAPIsProvider.get(), gaFabricAnalyticsProvider.get());
    }

    private JanusRemoteDataSource janusRemoteDataSource() {
      // Makes a new JanusRemoteDataSource on each call from the mentoring common APIs and the
      // Janus APIs.
      return DataSourceModule_ProvideJanusRemoteDataSourceFactory.provideJanusRemoteDataSource(dataSourceModule, mentoringCommonAPIsProvider.get(), janusAPIsProvider.get());
    }

    private MessengerWidgetRepository messengerWidgetRepository() {
      // Calls the constructor directly rather than a module factory. Any change to
      // MessengerWidgetRepository's constructor parameters has to be matched here in the same
      // order: messenger APIs, common APIs, then preferences.
      return new MessengerWidgetRepository(messengerAPIsProvider.get(), commonAPIsProvider.get(), prefDefaultProvider.get());
    }

    private MultiConstValueRemoteDataSource multiConstValueRemoteDataSource() {
      // Makes a new MultiConstValueRemoteDataSource on each call from the module factory.
      return RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory.provideMultiConstValueRemoteDataSource(remoteModule, multiConstValueAPIsProvider.get());
    }

    private PostSlackRemoteDataSource postSlackRemoteDataSource() {
      // The factory takes preferences before the Slack APIs. Keep that argument order if the
      // module method signature changes.
      return RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory.providePostSlackBotRemoteDataSource(remoteModule, prefDefaultProvider.get(), postSlackAPIsProvider.get());
    }

    private SendLogUseCase sendLogUseCase() {
      // Each call makes a new SendLogUseCase around the shared ServiceRepository from its
      // provider.
      return new SendLogUseCase(serviceRepositoryProvider.get());
    }

    private PostSendMessage postSendMessage() {
      // Each call makes a new PostSendMessage around the MessengerRepository from its provider.
      return new PostSendMessage(messengerRepositoryProvider.get());
    }

    /**
     * Fills the fields of a WidgetProvider from the calendar package after the platform has
     * created it. Only fields are injected, because the component does not construct the provider.
     * The data source comes from getWidgetRemoteDataSource, which is declared on the component
     * type.
     */
    private WidgetProvider injectWidgetProvider2(WidgetProvider instance) {
      WidgetProvider_MembersInjector.injectWidgetRemoteDataSource(instance, getWidgetRemoteDataSource());
      WidgetProvider_MembersInjector.injectPreferences(instance, prefDefaultProvider.get());
      WidgetProvider_MembersInjector.injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
      WidgetProvider_MembersInjector.injectIntentProvider(instance, intentProvider.get());
      WidgetProvider_MembersInjector.injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
      WidgetProvider_MembersInjector.injectWidgetCalendarUseCase(instance, widgetCalendarUseCaseProvider.get());
      return instance;
    }

    /**
     * Does the same for the WidgetProvider in the recommend package. That class has the same
     * simple name as the calendar one, so it is fully qualified here. It gets no remote data
     * source, but it does get the recommend-info use case.
     */
    private kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider injectWidgetProvider3(kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider instance) {
      kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider_MembersInjector.injectPreferences(instance, prefDefaultProvider.get());
      kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider_MembersInjector.injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
      kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider_MembersInjector.injectIntentProvider(instance, intentProvider.get());
      kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider_MembersInjector.injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
      kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider_MembersInjector.injectWidgetRecommendInfoUseCase(instance, widgetRecommendInfoUseCaseProvider.get());
      return instance;
    }

    /**
     * Injects a fresh MessengerWidgetRepository on each call, because messengerWidgetRepository()
     * builds a new one every time and keeps none.
     */
    private MessengerWidgetProvider injectMessengerWidgetProvider2(
        MessengerWidgetProvider instance) {
      MessengerWidgetProvider_MembersInjector.injectRepository(instance, messengerWidgetRepository());
      MessengerWidgetProvider_MembersInjector.injectPreferences(instance, prefDefaultProvider.get());
      MessengerWidgetProvider_MembersInjector.injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
      MessengerWidgetProvider_MembersInjector.injectIntentProvider(instance, intentProvider.get());
      MessengerWidgetProvider_MembersInjector.injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
      return instance;
    }

    /**
     * Gives the quick-link widget the shared widget fields plus the quick-menu use case.
     */
    private QuickLinkWidgetProvider injectQuickLinkWidgetProvider2(QuickLinkWidgetProvider instance) {
      QuickLinkWidgetProvider_MembersInjector.injectPreferences(instance, prefDefaultProvider.get());
      QuickLinkWidgetProvider_MembersInjector.injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
      QuickLinkWidgetProvider_MembersInjector.injectIntentProvider(instance, intentProvider.get());
      QuickLinkWidgetProvider_MembersInjector.injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
      QuickLinkWidgetProvider_MembersInjector.injectWidgetQuickMenuUseCase(instance, widgetQuickMenuUseCaseProvider.get());
      return instance;
    }

    /**
     * Only the analytics field is injected into this receiver.
     */
    private ReferrerReceiver injectReferrerReceiver2(ReferrerReceiver instance) {
      ReferrerReceiver_MembersInjector.injectAnalytics(instance, gaFabricAnalyticsProvider.get());
      return instance;
    }

    private ChatReplyActionReceiver injectChatReplyActionReceiver2(
        ChatReplyActionReceiver instance) {
      // Each injected receiver gets its own PostSendMessage instance.
      ChatReplyActionReceiver_MembersInjector.injectPostSendMessage(instance, postSendMessage());
      return instance;
    }

    private CallNotificationBroadcastReceiver injectCallNotificationBroadcastReceiver(
        CallNotificationBroadcastReceiver instance) {
      // Only the IntentProvider is injected into this notification receiver.
      CallNotificationBroadcastReceiver_MembersInjector.injectIntentProvider(instance, intentProvider.get());
      return instance;
    }
  }
}
