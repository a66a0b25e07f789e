package kr.co.talrera.brandapp;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule_ProvideMessengerPreferenceFactory;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule_ProvidePrefVersionFactory;
import kr.co.talrera.brandapp.di.ApplicationModule;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAirbridgeInitializerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAirbridgeWrapperFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAmplitudeInitializerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAmplitudeWrapperFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAppConfigFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAppInitializerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAppLifecycleCallbacksFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAppStatusLoggerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideAudioWebSocketChannelFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideBrazeInitializerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideBrazeWrapperFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideConstFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideDefaultPreferenceFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideFirebaseAnalyticsFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideFostinyStatusLoggerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideGAFabricAnalyticsFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideGoogleAnalyticsSenderFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideIntentProviderFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideLoginSessionControllerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideMentoringStatusLoggerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideNetworkStateCheckerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidePrefNotificationCenterFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideSentryLogFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideServiceCheckerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvideTimberInitializerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesContextFactory;
import kr.co.talrera.brandapp.di.ProviderModule;
import kr.co.talrera.brandapp.di.ProviderModule_ProvideResourceProviderImplFactory;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository;
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideLoginUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideLogoutUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvidePersistUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule_ProvideFostinyAudioWebSocketChannelFactory;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule_ProvideFostinyRoomAudioManagerFactory;
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule_ProvideMessageManagerFactory;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule_ProvideSocketManagerFactory;
import kr.co.talrera.brandapp.feature.messenger.network.SocketManager;
import kr.co.talrera.brandapp.initializer.AirbridgeInitializer;
import kr.co.talrera.brandapp.initializer.AmplitudeInitializer;
import kr.co.talrera.brandapp.initializer.BrazeInitializer;
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.base.app.TimberInitializer;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.libraries.framework.util.GoogleAnalyticsSender;
import kr.co.talrera.brandapp.local.dao.ActionLogDao;
import kr.co.talrera.brandapp.local.dao.MessageDao;
import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.local.db.ActionLogDatabase;
import kr.co.talrera.brandapp.local.db.MessageDatabase;
import kr.co.talrera.brandapp.local.db.NotiCenterDatabase;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideActionLogDaoFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideActionLogDatabaseFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideActionLoggerFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideMessageDaoFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideMessageDatabaseFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideMessageLocalDataSourceFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideNotiCenterDaoFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideNotiCenterDatabaseFactory;
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource;
import kr.co.talrera.brandapp.network.NetworkStateChecker;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideChatRoomRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideDeclareRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideFostinyServiceRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideJanusRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideMentoringServiceRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideMessengerCommonRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideMessengerLocalRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideMessengerRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideMyPageRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideNotiCenterRepositoryFactory;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule_ProvideServiceRepositoryFactory;
import kr.co.talrera.brandapp.remote.AddCookiesInterceptor;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.remote.ReceivedCookiesInterceptor;
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis;
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs;
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis;
import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs;
import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs;
import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs;
import kr.co.talrera.brandapp.remote.di.DataSourceModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideAddCookiesInterceptorFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideCallFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideChatRoomApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideCommonApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideCookieControllerFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideDeclareApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideFostinyServiceApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideIntroApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMentoringCommonApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMentoringServiceApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMessengerApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideNotiCenterApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideProfileApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideReceivedCookiesInterceptorFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideRetrofitFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideRetrofitMentoringFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideServiceCheckAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideUpDownloadAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideUpdateAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesAppInitializeAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesLoginAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesMultiConstValueAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesPostSlackBotAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesPushAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesPushScrapAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesSendLogAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesSendLogRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesTpasLogAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory;
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * Application-wide component. Each binding below is reached through one of the Provider
     * fields, and each field is served by a SwitchingProvider holding this component and a fixed
     * id.
     */
    private static final class SingletonCImpl extends App_HiltComponents.SingletonC {

        private Provider commonApisProvider;

        private Provider sendLogRemoteDataSourceProvider;

        private Provider serviceCheckRemoteDataSourceProvider;

        private Provider cookieControllerProvider;

        private Provider upDownloadRemoteDataSourceProvider;

        private Provider declareApisProvider;

        private Provider loginApisProvider;

        private Provider pushApisProvider;

        private Provider prefDefaultProvider;

        private Provider pushScrapApisProvider;

        private Provider firebaseAnalyticsProvider;

        private Provider addTestDeviceTokenApisProvider;

        private Provider appInitializeApisProvider;

        private Provider fostinyServiceApisProvider;

        private Provider introApisProvider;

        private Provider mentoringCommonApisProvider;

        private Provider gaFabricAnalyticsProvider;

        private Provider mentoringServiceApisProvider;

        private Provider googleAnalyticsSenderProvider;

        private Provider multiConstValueApisProvider;

        private Provider postSlackBotApisProvider;

        private Provider messageDaoProvider;

        private Provider messageDatabaseProvider;

        private Provider messageLocalDataSourceProvider;

        private Provider messengerApisProvider;

        private Provider messengerCommonRepositoryProvider;

        private Provider networkStateCheckerProvider;

        private Provider notiCenterApisProvider;

        private Provider notiCenterDaoProvider;

        private Provider notiCenterDatabaseProvider;

        private Provider profileApisProvider;

        private Provider airbridgeWrapperProvider;

        private Provider receivedCookiesInterceptorProvider;

        private Provider amplitudeInitializerProvider;

        private Provider resourceProviderProvider;

        private Provider amplitudeWrapperProvider;

        private Provider appConfigProvider;

        private Provider mentoringRetrofitProvider;

        private Provider appLifecycleProvider;

        private Provider retrofitProvider;

        private Provider serviceCheckApisProvider;

        private Provider serviceCheckerProvider;

        private Provider serviceRepositoryProvider;

        private Provider brazeInitializerProvider;

        private Provider socketManagerProvider;

        private Provider brazeWrapperProvider;

        private Provider timberInitializerProvider;

        private Provider okHttpClientProvider;

        private Provider upDownloadApisProvider;

        private Provider chatRoomApisProvider;

        private Provider tpasLogApisProvider;

        private Provider sendLogApisProvider;

        /**
         * Self reference handed to every SwitchingProvider, so each id can reach the modules and
         * the other providers through the same instance.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Module instances are final and supplied at construction. Every case passes the matching
         * module as the first argument to its factory, so none of them may be null by the time
         * get() runs.
         */
        private final ApplicationModule applicationModule;

        private final ApplicationContextModule applicationContextModule;

        private final ProviderModule providerModule;

        private final RepositoryModule repositoryModule;

        private final RemoteModule remoteModule;

        private final UseCaseModule useCaseModule;

        private final PreferenceModule preferenceModule;

        private final FostinyModule fostinyModule;

        private final DataSourceModule dataSourceModule;

        private final MessengerModule messengerModule;

        // Creates the binding selected by id.
        private static final class SwitchingProvider implements Provider {

            private final SingletonCImpl singletonCImpl;

            /**
             * Fixed at construction. Only the values handled by the switch below are valid.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Dependencies are fetched through the other providers at call time, not at
             * construction. A binding that, directly or through others, ends up needing itself
             * recurses until the stack overflows instead of failing early. For example, AppConfig
             * (0) must never come to depend on Retrofit (12), because Retrofit already needs
             * AppConfig. The Provider fields are raw, so get() returns Object. Every cast below
             * must match the type the target provider really produces, or a ClassCastException is
             * thrown when that dependency is first requested.
             */
            @Override
            public Object get() {
                switch (id) {
                    // AppConfig depends on the default preferences (1) and the network state
                    // checker (2). Most network, logging and socket bindings in turn read
                    // AppConfig, so it sits near the root of the graph.
                    case 0:
                        return ApplicationModule_ProvideAppConfigFactory.provideAppConfig(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (NetworkStateChecker) SingletonCImpl.getNetworkStateCheckerProvider(singletonCImpl).get());
                    case 1:
                        // This binding and others take their context from
                        // ApplicationContextModule. Bindings that use
                        // ApplicationModule.providesContext instead (2, 13, 24, 35, 79, 92) draw
                        // it from a different module, and the two sources are not interchangeable
                        // without checking both.
                        return ApplicationModule_ProvideDefaultPreferenceFactory.provideDefaultPreference(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 2:
                        return ApplicationModule_ProvideNetworkStateCheckerFactory.provideNetworkStateChecker(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonCImpl)));
                    case 3:
                        // The initializer gathers the Timber, Amplitude, Braze and Airbridge
                        // initializers (4, 5, 8, 33). Any new initializer must be added here as
                        // well as given its own id, or it is never passed in.
                        return ApplicationModule_ProvideAppInitializerFactory.provideAppInitializer(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (TimberInitializer) SingletonCImpl.getTimberInitializerProvider(singletonCImpl).get(),
                                (AmplitudeInitializer) SingletonCImpl.getAmplitudeInitializerProvider(singletonCImpl).get(),
                                (BrazeInitializer) SingletonCImpl.getBrazeInitializerProvider(singletonCImpl).get(),
                                (AirbridgeInitializer) SingletonCImpl.getAirbridgeInitializerProvider(singletonCImpl).get());
                    case 4:
                        return ApplicationModule_ProvideTimberInitializerFactory.provideTimberInitializer(SingletonCImpl.getApplicationModule(singletonCImpl));
                    case 5:
                        return ApplicationModule_ProvideAmplitudeInitializerFactory.provideAmplitudeInitializer(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (AmplitudeWrapper) SingletonCImpl.getAmplitudeWrapperProvider(singletonCImpl).get());
                    case 6:
                        return ApplicationModule_ProvideAmplitudeWrapperFactory.provideAmplitudeWrapper(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (ResourceProvider) SingletonCImpl.getResourceProviderProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 7:
                        return ProviderModule_ProvideResourceProviderImplFactory.provideResourceProviderImpl(SingletonCImpl.getProviderModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 8:
                        return ApplicationModule_ProvideBrazeInitializerFactory.provideBrazeInitializer(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (BrazeWrapper) SingletonCImpl.getBrazeWrapperProvider(singletonCImpl).get());
                    case 9:
                        // Besides the resource provider and preferences, the Braze wrapper also
                        // takes a plain dependency returned directly by the component rather than
                        // through a provider.
                        return ApplicationModule_ProvideBrazeWrapperFactory.provideBrazeWrapper(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (ResourceProvider) SingletonCImpl.getResourceProviderProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                SingletonCImpl.getBrazeWrapperDependency(singletonCImpl));
                    case 10:
                        // The service repository is fed by thirteen remote data sources. Some come
                        // from provider fields (send log 27, service check 29, up/download 31).
                        // The rest are built by component methods at each call. The argument order
                        // must follow the factory's parameter list exactly, since several of these
                        // parameters may share supertypes.
                        return RepositoryModule_ProvideServiceRepositoryFactory.provideServiceRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                SingletonCImpl.getAddTestDeviceTokenRemoteDataSource(singletonCImpl),
                                SingletonCImpl.getAppInitializeRemoteDataSource(singletonCImpl),
                                singletonCImpl.getLoginRemoteDataSource(),
                                SingletonCImpl.getMultiConstValueRemoteDataSource(singletonCImpl),
                                SingletonCImpl.getPostSlackBotRemoteDataSource(singletonCImpl),
                                singletonCImpl.getPushRemoteDataSource(), singletonCImpl.getPushScrapRemoteDataSource(),
                                (SendLogRemoteDataSource) SingletonCImpl.getSendLogRemoteDataSourceProvider(singletonCImpl).get(),
                                (ServiceCheckRemoteDataSource) SingletonCImpl.getServiceCheckRemoteDataSourceProvider(singletonCImpl).get(),
                                singletonCImpl.getTpasLogRemoteDataSource(),
                                singletonCImpl.getUpdateRemoteDataSource(),
                                (UpDownloadRemoteDataSource) SingletonCImpl.getUpDownloadRemoteDataSourceProvider(singletonCImpl).get(),
                                singletonCImpl.getWidgetRemoteDataSource());
                    case 11:
                        return RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory.providesAddTestDeviceTokenAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 12:
                        // The main Retrofit instance combines AppConfig with the HTTP client from
                        // okHttpClientProvider. Almost every *APIs binding below is created from
                        // this instance.
                        return RemoteModule_ProvideRetrofitFactory.provideRetrofit(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get(),
                                (OkHttpClient) SingletonCImpl.getOkHttpClientProvider(singletonCImpl).get());
                    case 13:
                        // The call factory needs the action logger, the service checker and both
                        // cookie interceptors (18, 20). Those interceptors themselves depend on
                        // AppConfig, the cookie controller (19) and the action logger (14), so
                        // none of them may come to require Retrofit or this call factory.
                        return RemoteModule_ProvideCallFactory.provideCall(SingletonCImpl.getRemoteModule(singletonCImpl),
                                ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonCImpl)),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get(),
                                (ActionLogger) SingletonCImpl.getActionLoggerProvider(singletonCImpl).get(),
                                (ServiceChecker) SingletonCImpl.getServiceCheckerProvider(singletonCImpl).get(),
                                (AddCookiesInterceptor) SingletonCImpl.getAddCookiesInterceptorProvider(singletonCImpl).get(),
                                (ReceivedCookiesInterceptor) SingletonCImpl.getReceivedCookiesInterceptorProvider(singletonCImpl).get());
                    case 14:
                        // The action logger chain runs from logger (14) to DAO (15) to database
                        // (16) to application context. Each step depends only on the one after it.
                        return LocalModule_ProvideActionLoggerFactory.provideActionLogger(SingletonCImpl.getLocalModule(singletonCImpl),
                                (ActionLogDao) SingletonCImpl.getActionLogDaoProvider(singletonCImpl).get());
                    case 15:
                        return LocalModule_ProvideActionLogDaoFactory.provideActionLogDao(SingletonCImpl.getLocalModule(singletonCImpl),
                                (ActionLogDatabase) SingletonCImpl.getActionLogDatabaseProvider(singletonCImpl).get());
                    case 16:
                        return LocalModule_ProvideActionLogDatabaseFactory.provideActionLogDatabase(SingletonCImpl.getLocalModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 17:
                        return ApplicationModule_ProvideServiceCheckerFactory.provideServiceChecker(SingletonCImpl.getApplicationModule(singletonCImpl));
                    case 18:
                        // Adds stored cookies using AppConfig, the preferences, the cookie
                        // controller and the action logger. It shares the cookie controller with
                        // the received-cookies interceptor (20) and the login session controller
                        // (35).
                        return RemoteModule_ProvideAddCookiesInterceptorFactory.provideAddCookiesInterceptor(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (CookieController) SingletonCImpl.getCookieControllerProvider(singletonCImpl).get(),
                                (ActionLogger) SingletonCImpl.getActionLoggerProvider(singletonCImpl).get());
                    case 19:
                        return RemoteModule_ProvideCookieControllerFactory.provideCookieController(SingletonCImpl.getRemoteModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 20:
                        // The counterpart to 18. It takes the same cookie controller and action
                        // logger but no AppConfig.
                        return RemoteModule_ProvideReceivedCookiesInterceptorFactory.provideReceivedCookiesInterceptor(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (CookieController) SingletonCImpl.getCookieControllerProvider(singletonCImpl).get(),
                                (ActionLogger) SingletonCImpl.getActionLoggerProvider(singletonCImpl).get());
                    case 21:
                        return RemoteModule_ProvidesAppInitializeAPIsFactory.providesAppInitializeAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 22:
                        // GA/Fabric analytics wraps Firebase Analytics (23) and the Google
                        // Analytics sender (24). The sender reads AppConfig, so analytics also
                        // sits downstream of AppConfig.
                        return ApplicationModule_ProvideGAFabricAnalyticsFactory.provideGAFabricAnalytics(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (FirebaseAnalytics) SingletonCImpl.getFirebaseAnalyticsProvider(singletonCImpl).get(),
                                (GoogleAnalyticsSender) SingletonCImpl.getGoogleAnalyticsSenderProvider(singletonCImpl).get());
                    case 23:
                        return ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 24:
                        return ApplicationModule_ProvideGoogleAnalyticsSenderFactory.provideGoogleAnalyticsSender(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonCImpl)),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    case 25:
                        return RemoteModule_ProvidesMultiConstValueAPIsFactory.providesMultiConstValueAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 26:
                        return RemoteModule_ProvidesPostSlackBotAPIsFactory.providesPostSlackBotAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 27:
                        // This data source and those of 29 and 31 pair an API interface with
                        // GAFabricAnalytics. This is unlike the data sources built per call in
                        // case 10.
                        return RemoteModule_ProvidesSendLogRemoteDataSourceFactory.providesSendLogRemoteDataSource(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (SendLogAPIs) SingletonCImpl.getSendLogApisProvider(singletonCImpl).get(),
                                (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get());
                    case 28:
                        return RemoteModule_ProvidesSendLogAPIsFactory.providesSendLogAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 29:
                        return RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory.providesServiceCheckRemoteDataSource(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (ServiceCheckAPIs) SingletonCImpl.getServiceCheckApisProvider(singletonCImpl).get(),
                                (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get());
                    case 30:
                        return RemoteModule_ProvideServiceCheckAPIsFactory.provideServiceCheckAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 31:
                        return RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory.providesUpDownloadRemoteDataSource(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (UpDownloadAPIs) SingletonCImpl.getUpDownloadApisProvider(singletonCImpl).get(),
                                (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get());
                    case 32:
                        return RemoteModule_ProvideUpDownloadAPIsFactory.provideUpDownloadAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 33:
                        return ApplicationModule_ProvideAirbridgeInitializerFactory.provideAirbridgeInitializer(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (AirbridgeWrapper) SingletonCImpl.getAirbridgeWrapperProvider(singletonCImpl).get());
                    case 34:
                        return ApplicationModule_ProvideAirbridgeWrapperFactory.provideAirbridgeWrapper(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (ResourceProvider) SingletonCImpl.getResourceProviderProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 35:
                        return ApplicationModule_ProvideLoginSessionControllerFactory.provideLoginSessionController(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonCImpl)),
                                (CookieController) SingletonCImpl.getCookieControllerProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 36:
                        return ApplicationModule_ProvideSentryLogFactory.provideSentryLog(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 37:
                        // Status loggers (37, 68, 71) all combine analytics, the app lifecycle
                        // callbacks (38) and AppConfig. Only this one also reads the default
                        // preferences.
                        return ApplicationModule_ProvideAppStatusLoggerFactory.provideAppStatusLogger(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get(),
                                (AppLifecycle) SingletonCImpl.getAppLifecycleProvider(singletonCImpl).get(),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    case 38:
                        return ApplicationModule_ProvideAppLifecycleCallbacksFactory.provideAppLifecycleCallbacks(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 39:
                        // The notification center repository joins a local DAO (40, then the
                        // database 41) with remote APIs (42). Both halves must exist before the
                        // repository is built.
                        return RepositoryModule_ProvideNotiCenterRepositoryFactory.provideNotiCenterRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (NotiCenterDao) SingletonCImpl.getNotiCenterDaoProvider(singletonCImpl).get(),
                                (NotiCenterApis) SingletonCImpl.getNotiCenterApisProvider(singletonCImpl).get());
                    case 40:
                        return LocalModule_ProvideNotiCenterDaoFactory.provideNotiCenterDao(SingletonCImpl.getLocalModule(singletonCImpl),
                                (NotiCenterDatabase) SingletonCImpl.getNotiCenterDatabaseProvider(singletonCImpl).get());
                    case 41:
                        return LocalModule_ProvideNotiCenterDatabaseFactory.provideNotiCenterDatabase(SingletonCImpl.getLocalModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 42:
                        return RemoteModule_ProvideNotiCenterApisFactory.provideNotiCenterApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 43:
                        // The local messenger repository chain runs from data source (44) to DAO
                        // (45) to database (46).
                        return RepositoryModule_ProvideMessengerLocalRepositoryFactory.provideMessengerLocalRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (MessageLocalDataSource) SingletonCImpl.getMessageLocalDataSourceProvider(singletonCImpl).get());
                    case 44:
                        return LocalModule_ProvideMessageLocalDataSourceFactory.provideMessageLocalDataSource(SingletonCImpl.getLocalModule(singletonCImpl),
                                (MessageDao) SingletonCImpl.getMessageDaoProvider(singletonCImpl).get());
                    case 45:
                        return LocalModule_ProvideMessageDaoFactory.provideMessageDao(SingletonCImpl.getLocalModule(singletonCImpl),
                                (MessageDatabase) SingletonCImpl.getMessageDatabaseProvider(singletonCImpl).get());
                    case 46:
                        return LocalModule_ProvideMessageDatabaseFactory.provideMessageDatabase(SingletonCImpl.getLocalModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 47:
                        // All use case providers from here on (47, 48, 51–54, 65–67, 73–75) wrap
                        // the same service repository binding (10). Its full set of remote data
                        // sources is therefore built when the first of them is requested.
                        return UseCaseModule_ProvideLogoutUseCaseProviderImplFactory.provideLogoutUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 48:
                        return UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory.provideServiceCheckUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 49:
                        return PreferenceModule_ProvideMessengerPreferenceFactory.provideMessengerPreference(SingletonCImpl.getPreferenceModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 50:
                        return ApplicationModule_ProvideConstFactory.provideConst(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 51:
                        return UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory.provideAutoLoginUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 52:
                        return UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory.provideLinkAccountUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 53:
                        return UseCaseModule_ProvideLoginUseCaseProviderImplFactory.provideLoginUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 54:
                        return UseCaseModule_ProvidePersistUseCaseProviderImplFactory.providePersistUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 55:
                        return ApplicationModule_ProvideIntentProviderFactory.provideIntentProvider(SingletonCImpl.getApplicationModule(singletonCImpl));
                    case 56:
                        return RepositoryModule_ProvideMessengerRepositoryFactory.provideMessengerRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (MessengerAPIs) SingletonCImpl.getMessengerApisProvider(singletonCImpl).get(),
                                (CommonAPIs) SingletonCImpl.getCommonApisProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 57:
                        return RemoteModule_ProvideMessengerApisFactory.provideMessengerApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 58:
                        return RemoteModule_ProvideCommonApisFactory.provideCommonApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 59:
                        return RemoteModule_ProvidesLoginAPIsFactory.providesLoginAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 60:
                        return RemoteModule_ProvidesPushAPIsFactory.providesPushAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 61:
                        return RemoteModule_ProvidesPushScrapAPIsFactory.providesPushScrapAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 62:
                        return RemoteModule_ProvidesTpasLogAPIsFactory.providesTpasLogAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 63:
                        return RemoteModule_ProvideUpdateAPIsFactory.provideUpdateAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 64:
                        return RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory.providesWidgetQuickLinkInfoAPIs(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 65:
                        return UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory.provideWidgetCalendarUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 66:
                        return UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory.provideWidgetRecommendInfoUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 67:
                        return UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory.provideWidgetQuickMenuUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 68:
                        return ApplicationModule_ProvideFostinyStatusLoggerFactory.provideFostinyStatusLogger(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get(),
                                (AppLifecycle) SingletonCImpl.getAppLifecycleProvider(singletonCImpl).get(),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    case 69:
                        // Built with its constructor rather than through a module factory. Its
                        // only dependency is the application context.
                        return new PhoneStateManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 70:
                        return FostinyModule_ProvideFostinyRoomAudioManagerFactory.provideFostinyRoomAudioManager(SingletonCImpl.getFostinyModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 71:
                        return ApplicationModule_ProvideMentoringStatusLoggerFactory.provideMentoringStatusLogger(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get(),
                                (AppLifecycle) SingletonCImpl.getAppLifecycleProvider(singletonCImpl).get(),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    case 72:
                        return PreferenceModule_ProvidePrefVersionFactory.providePrefVersion(SingletonCImpl.getPreferenceModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 73:
                        return UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory.provideAttachFileUploadUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 74:
                        return UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory.provideProfilePhotoUploadUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 75:
                        return UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory.provideResumePhotoUploadUseCaseProviderImpl(SingletonCImpl.getUseCaseModule(singletonCImpl),
                                (ServiceRepository) SingletonCImpl.getServiceRepositoryProvider(singletonCImpl).get());
                    case 76:
                        // The mentoring, Fostiny and Janus repositories (76, 87, 89) receive a
                        // data source made by a component method, not by a provider field.
                        return RepositoryModule_ProvideMentoringServiceRepositoryFactory.provideMentoringServiceRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                SingletonCImpl.getMentoringServiceRemoteDataSource(singletonCImpl));
                    case 77:
                        return RemoteModule_ProvideMentoringServiceApisFactory.provideMentoringServiceApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 78:
                        return MessengerModule_ProvideMessageManagerFactory.provideMessageManager(SingletonCImpl.getMessengerModule(singletonCImpl),
                                (SocketManager) SingletonCImpl.getSocketManagerProvider(singletonCImpl).get(),
                                (MessengerCommonRepository) SingletonCImpl.getMessengerCommonRepositoryProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 79:
                        return MessengerModule_ProvideSocketManagerFactory.provideSocketManager(SingletonCImpl.getMessengerModule(singletonCImpl),
                                ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonCImpl)),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    case 80:
                        return RepositoryModule_ProvideMessengerCommonRepositoryFactory.provideMessengerCommonRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (CommonAPIs) SingletonCImpl.getCommonApisProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 81:
                        return RepositoryModule_ProvideChatRoomRepositoryFactory.provideChatRoomRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (ChatRoomApis) SingletonCImpl.getChatRoomApisProvider(singletonCImpl).get(),
                                (CommonAPIs) SingletonCImpl.getCommonApisProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 82:
                        return RemoteModule_ProvideChatRoomApisFactory.provideChatRoomApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 83:
                        return RepositoryModule_ProvideMyPageRepositoryFactory.provideMyPageRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (ProfileAPIs) SingletonCImpl.getProfileApisProvider(singletonCImpl).get());
                    case 84:
                        return RemoteModule_ProvideProfileApisFactory.provideProfileApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 85:
                        return RepositoryModule_ProvideDeclareRepositoryFactory.provideDeclareRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                (DeclareApis) SingletonCImpl.getDeclareApisProvider(singletonCImpl).get(),
                                (CommonAPIs) SingletonCImpl.getCommonApisProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 86:
                        return RemoteModule_ProvideDeclareApisFactory.provideDeclareApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 87:
                        return RepositoryModule_ProvideFostinyServiceRepositoryFactory.provideFostinyServiceRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                SingletonCImpl.getFostinyServiceRemoteDataSource(singletonCImpl));
                    case 88:
                        return RemoteModule_ProvideFostinyServiceApisFactory.provideFostinyServiceApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 89:
                        return RepositoryModule_ProvideJanusRepositoryFactory.provideJanusRepository(SingletonCImpl.getRepositoryModule(singletonCImpl),
                                SingletonCImpl.getJanusRemoteDataSource(singletonCImpl));
                    case 90:
                        return RemoteModule_ProvideMentoringCommonApisFactory.provideMentoringCommonApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
                    case 91:
                        // Intro APIs are the only APIs here built from the mentoring Retrofit (92)
                        // rather than the main one (12). Swapping the provider would send these
                        // calls through a different client configuration.
                        return RemoteModule_ProvideIntroApisFactory.provideIntroApis(SingletonCImpl.getRemoteModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getMentoringRetrofitProvider(singletonCImpl).get());
                    case 92:
                        // The mentoring Retrofit is assembled separately from the main one. It
                        // takes context, AppConfig, the action logger, the service checker and the
                        // preferences, and no cookie interceptors appear in its arguments.
                        return RemoteModule_ProvideRetrofitMentoringFactory.provideRetrofitMentoring(SingletonCImpl.getRemoteModule(singletonCImpl),
                                ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonCImpl)),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get(),
                                (ActionLogger) SingletonCImpl.getActionLoggerProvider(singletonCImpl).get(),
                                (ServiceChecker) SingletonCImpl.getServiceCheckerProvider(singletonCImpl).get(),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get());
                    case 93:
                        return ApplicationModule_ProvidePrefNotificationCenterFactory.providePrefNotificationCenter(SingletonCImpl.getApplicationModule(singletonCImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 94:
                        // Cases 94 and 95 both build an audio WebSocket channel from preferences
                        // and AppConfig, one through FostinyModule and one through
                        // ApplicationModule. They are distinct bindings, and each id yields only
                        // its own module's channel.
                        return FostinyModule_ProvideFostinyAudioWebSocketChannelFactory.provideFostinyAudioWebSocketChannel(SingletonCImpl.getFostinyModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    case 95:
                        return ApplicationModule_ProvideAudioWebSocketChannelFactory.provideAudioWebSocketChannel(SingletonCImpl.getApplicationModule(singletonCImpl),
                                (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(),
                                (AppConfig) SingletonCImpl.getAppConfigProvider(singletonCImpl).get());
                    default:
                        // An id with no case is a wiring error. The unknown id is thrown so the
                        // mismatch surfaces at the first get().
                        throw new AssertionError(id);
                }
            }
        }
    }
}
