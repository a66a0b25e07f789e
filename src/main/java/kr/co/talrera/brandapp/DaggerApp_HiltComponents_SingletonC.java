package kr.co.talrera.brandapp;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule;
import kr.co.talrera.brandapp.di.ApplicationModule;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesCipherFactory;
import kr.co.talrera.brandapp.di.ProviderModule;
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule;
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.GetPushAgreeUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule;
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.local.di.LocalModule;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.network.NetworkStateChecker;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule;
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs;
import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs;
import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs;
import kr.co.talrera.brandapp.remote.di.DataSourceModule;
import kr.co.talrera.brandapp.remote.di.DataSourceModule_ProvideFostinyRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideAppInitializeRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each module setter may be called more than once; the last non-null value wins. The builder
   * keeps no other state and is not reusable once build() has handed its modules to the component.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private DataSourceModule dataSourceModule;

    private FostinyModule fostinyModule;

    private LocalModule localModule;

    private MessengerModule messengerModule;

    private PreferenceModule preferenceModule;

    private ProviderModule providerModule;

    private RemoteModule remoteModule;

    private RepositoryModule repositoryModule;

    private UseCaseModule useCaseModule;

    private Builder() {
    }

    /**
     * Passing null throws immediately through checkNotNull rather than leaving the field empty.
     * Leaving it empty would let build() substitute a default, or fail for the context module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * An explicit ApplicationModule replaces the default one that build() would otherwise create.
     * providesCipher in injectApp2 is called on whichever instance ends up here.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder fostinyModule(FostinyModule fostinyModule) {
      this.fostinyModule = Preconditions.checkNotNull(fostinyModule);
      return this;
    }

    public Builder localModule(LocalModule localModule) {
      this.localModule = Preconditions.checkNotNull(localModule);
      return this;
    }

    public Builder messengerModule(MessengerModule messengerModule) {
      this.messengerModule = Preconditions.checkNotNull(messengerModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }

    public Builder remoteModule(RemoteModule remoteModule) {
      this.remoteModule = Preconditions.checkNotNull(remoteModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * applicationContextModule has no default and must be set before build();
     * checkBuilderRequirement throws IllegalStateException if it is missing. Every other module is
     * created with its no-argument constructor when it was not supplied.
     */
    public App_HiltComponents.SingletonC build() {
      // This check runs before any defaults are filled in, so a builder that is missing the
      // context module fails before any other module is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (fostinyModule == null) {
        this.fostinyModule = new FostinyModule();
      }
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (messengerModule == null) {
        this.messengerModule = new MessengerModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (remoteModule == null) {
        this.remoteModule = new RemoteModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      // The modules are passed in a fixed positional order. This list must match the
      // SingletonCImpl constructor parameters one to one, because several share a
      // position-sensitive argument list.
      return new SingletonCImpl(applicationContextModule, applicationModule, dataSourceModule, fostinyModule, localModule, messengerModule, preferenceModule, providerModule, remoteModule, repositoryModule, useCaseModule);
    }
  }

  /**
   * The module fields are final and set once from the builder. The provider fields are filled only
   * by initialize and must not be read before initialize has run.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final ApplicationModule applicationModule;

    private final PreferenceModule preferenceModule;

    private final ProviderModule providerModule;

    private final UseCaseModule useCaseModule;

    private final RemoteModule remoteModule;

    private final RepositoryModule repositoryModule;

    private final DataSourceModule dataSourceModule;

    private final FostinyModule fostinyModule;

    private final LocalModule localModule;

    private final MessengerModule messengerModule;

    /**
     * The component stores a reference to itself so that every SwitchingProvider shares the one
     * component and resolves dependencies through the same scoped fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    // Scoped providers. Where the bound type is not used in this class, the name carries the
    // SwitchingProvider id of the binding.
    private Provider prefDefaultProvider;

    private Provider networkStateCheckerProvider;

    private Provider appConfigProvider;

    private Provider binding4Provider;

    private Provider binding7Provider;

    private Provider amplitudeWrapperProvider;

    private Provider binding5Provider;

    private Provider binding16Provider;

    private Provider binding15Provider;

    private Provider actionLoggerProvider;

    private Provider binding17Provider;

    private Provider binding19Provider;

    private Provider binding18Provider;

    private Provider binding20Provider;

    private Provider binding13Provider;

    private Provider binding12Provider;

    private Provider addTestDeviceTokenAPIsProvider;

    private Provider initializeAPIsProvider;

    private Provider binding23Provider;

    private Provider binding24Provider;

    private Provider gAFabricAnalyticsProvider;

    private Provider binding25Provider;

    private Provider binding26Provider;

    private Provider binding28Provider;

    private Provider binding27Provider;

    private Provider binding30Provider;

    private Provider binding29Provider;

    private Provider binding32Provider;

    private Provider binding31Provider;

    private Provider serviceRepositoryProvider;

    private Provider brazeWrapperProvider;

    private Provider binding8Provider;

    private Provider airbridgeWrapperProvider;

    private Provider binding33Provider;

    private Provider appInitializerProvider;

    private Provider loginSessionControllerProvider;

    private Provider provideSentryLoggerProvider;

    private Provider binding38Provider;

    private Provider appStatusLoggerProvider;

    private Provider binding41Provider;

    private Provider binding40Provider;

    private Provider binding42Provider;

    private Provider notiCenterRepositoryProvider;

    private Provider binding46Provider;

    private Provider binding45Provider;

    private Provider binding44Provider;

    private Provider messageLocalRepositoryProvider;

    private Provider logoutUseCaseProvider;

    private Provider serviceCheckUseCaseProvider;

    private Provider binding49Provider;

    private Provider binding50Provider;

    private Provider binding51Provider;

    private Provider binding52Provider;

    private Provider binding53Provider;

    private Provider binding54Provider;

    private Provider binding55Provider;

    private Provider binding57Provider;

    private Provider binding58Provider;

    private Provider binding56Provider;

    private Provider binding59Provider;

    private Provider binding60Provider;

    private Provider binding61Provider;

    private Provider binding62Provider;

    private Provider binding63Provider;

    private Provider binding64Provider;

    private Provider binding65Provider;

    private Provider binding66Provider;

    private Provider binding67Provider;

    private Provider binding68Provider;

    private Provider binding69Provider;

    private Provider binding70Provider;

    private Provider binding71Provider;

    private Provider binding72Provider;

    private Provider binding73Provider;

    private Provider binding74Provider;

    private Provider binding75Provider;

    private Provider binding77Provider;

    private Provider binding76Provider;

    private Provider binding79Provider;

    private Provider binding80Provider;

    private Provider binding78Provider;

    private Provider binding82Provider;

    private Provider binding81Provider;

    private Provider binding84Provider;

    private Provider binding83Provider;

    private Provider binding86Provider;

    private Provider binding85Provider;

    private Provider fostinyServiceAPIsProvider;

    private Provider binding87Provider;

    private Provider binding90Provider;

    private Provider binding92Provider;

    private Provider binding91Provider;

    private Provider binding89Provider;

    private Provider binding93Provider;

    private Provider binding94Provider;

    private Provider binding95Provider;

    /**
     * A new AppInitializeRemoteDataSource is built on every call. Its two inputs come from scoped
     * providers, so repeated calls share the same AppInitializeAPIs and GAFabricAnalytics
     * instances.
     */
    private AppInitializeRemoteDataSource appInitializeRemoteDataSource() {
      return RemoteModule_ProvideAppInitializeRemoteDataSourceFactory.provideAppInitializeRemoteDataSource(remoteModule, (AppInitializeAPIs) initializeAPIsProvider.get(), (GAFabricAnalytics) gAFabricAnalyticsProvider.get());
    }

    /**
     * This is unscoped and builds a new data source per call, each wrapping the one shared
     * AddTestDeviceTokenAPIs instance. It must not be called before initialize has run.
     */
    private AddTestDeviceTokenRemoteDataSource addTestDeviceTokenRemoteDataSource() {
      return RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory.provideAddTestDeviceTokenRemoteDataSource(remoteModule, (AddTestDeviceTokenAPIs) addTestDeviceTokenAPIsProvider.get());
    }

    /**
     * This is unscoped and builds a new data source per call. The FostinyServiceAPIs and
     * GAFabricAnalytics instances it receives are shared and come from scoped providers.
     */
    private FostinyRemoteDataSource fostinyRemoteDataSource() {
      return DataSourceModule_ProvideFostinyRemoteDataSourceFactory.provideFostinyRemoteDataSource(dataSourceModule, (FostinyServiceAPIs) fostinyServiceAPIsProvider.get(), (GAFabricAnalytics) gAFabricAnalyticsProvider.get());
    }

    /**
     * A fresh GetPushAgreeUseCase is created per call, while the ServiceRepository it wraps is a
     * single scoped instance shared with every other consumer of serviceRepositoryProvider.
     */
    private GetPushAgreeUseCase getPushAgreeUseCase() {
      return new GetPushAgreeUseCase((ServiceRepository) serviceRepositoryProvider.get());
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam, final DataSourceModule dataSourceModuleParam,
        final FostinyModule fostinyModuleParam, final LocalModule localModuleParam,
        final MessengerModule messengerModuleParam, final PreferenceModule preferenceModuleParam,
        final ProviderModule providerModuleParam, final RemoteModule remoteModuleParam,
        final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam) {
      // Each scoped binding is wrapped in DoubleCheck so its SwitchingProvider runs at most once
      // per component; later get() calls return the same instance. Dropping the wrapper would turn
      // a singleton into a new object per request.
      this.prefDefaultProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      this.networkStateCheckerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      // appConfigProvider uses id 0 while being assigned third. The id chooses which binding the
      // SwitchingProvider builds, and the field name is only a label, so renaming or moving the
      // field leaves the binding unchanged.
      this.appConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      this.binding4Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      this.binding7Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      this.amplitudeWrapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      this.binding5Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      this.binding16Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      this.binding15Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      this.actionLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      this.binding17Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
      this.binding19Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      this.binding18Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
      this.binding20Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      this.binding13Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
      this.binding12Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      this.addTestDeviceTokenAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      this.initializeAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      this.binding23Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      this.binding24Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      this.gAFabricAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      this.binding25Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
      this.binding26Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
      this.binding28Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
      this.binding27Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      this.binding30Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
      this.binding29Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
      this.binding32Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      this.binding31Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
      this.serviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      this.brazeWrapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      this.binding8Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      this.airbridgeWrapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
      this.binding33Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
      // appInitializerProvider uses id 3 but is assigned only after the providers it needs for its
      // own construction. Since nothing runs until get(), this order matters only if construction
      // is ever made eager.
      this.appInitializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      this.loginSessionControllerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
      this.provideSentryLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
      this.binding38Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 38));
      this.appStatusLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 37));
      this.binding41Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 41));
      this.binding40Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 40));
      this.binding42Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 42));
      this.notiCenterRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 39));
      this.binding46Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 46));
      this.binding45Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 45));
      this.binding44Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 44));
      this.messageLocalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 43));
      this.logoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
      this.serviceCheckUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
      this.binding49Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 49));
      this.binding50Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 50));
      this.binding51Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 51));
      this.binding52Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 52));
      this.binding53Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 53));
      this.binding54Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 54));
      this.binding55Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 55));
      this.binding57Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 57));
      this.binding58Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
      this.binding56Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
      this.binding59Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 59));
      this.binding60Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
      this.binding61Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 61));
      this.binding62Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 62));
      this.binding63Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 63));
      this.binding64Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 64));
      this.binding65Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 65));
      this.binding66Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 66));
      this.binding67Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 67));
      this.binding68Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 68));
      this.binding69Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 69));
      this.binding70Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 70));
      this.binding71Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 71));
      this.binding72Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 72));
      this.binding73Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 73));
      this.binding74Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 74));
      this.binding75Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 75));
      this.binding77Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 77));
      this.binding76Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 76));
      this.binding79Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 79));
      this.binding80Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 80));
      this.binding78Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 78));
      this.binding82Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 82));
      this.binding81Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 81));
      this.binding84Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 84));
      this.binding83Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 83));
      this.binding86Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 86));
      this.binding85Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 85));
      this.fostinyServiceAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 88));
      this.binding87Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 87));
      this.binding90Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 90));
      this.binding92Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 92));
      this.binding91Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 91));
      this.binding89Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 89));
      this.binding93Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 93));
      this.binding94Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 94));
      this.binding95Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 95));
    }

    /**
     * Calling get() here creates the scoped objects on first use, in the order of the statements
     * below, so any side effects in their constructors run in that order. After that, the same
     * instances are reused.
     */
    private App injectApp2(App app) {
      App_MembersInjector.injectAppConfig(app, (AppConfig) appConfigProvider.get());
      // The cipher is not held in a scoped provider, so each injection calls providesCipher again.
      // Whether that returns a new object depends on ApplicationModule.
      App_MembersInjector.injectMCipher(app, ApplicationModule_ProvidesCipherFactory.providesCipher(applicationModule));
      App_MembersInjector.injectPrefDefault(app, (PrefDefault) prefDefaultProvider.get());
      App_MembersInjector.injectNetworkStateChecker(app, (NetworkStateChecker) networkStateCheckerProvider.get());
      App_MembersInjector.injectInitializer(app, (AppInitializer) appInitializerProvider.get());
      App_MembersInjector.injectLoginSessionController(app, (LoginSessionController) loginSessionControllerProvider.get());
      App_MembersInjector.injectSentryLog(app, (SentryLog) provideSentryLoggerProvider.get());
      App_MembersInjector.injectAppStatusLogger(app, (AppStatusLogger) appStatusLoggerProvider.get());
      // The ActionLogger injected here is the same instance that other scoped bindings receive
      // from actionLoggerProvider (id 14).
      App_MembersInjector.injectActionLog(app, (ActionLogger) actionLoggerProvider.get());
      App_MembersInjector.injectNotiCenterRepository(app, (NotiCenterRepository) notiCenterRepositoryProvider.get());
      App_MembersInjector.injectMessageLocalRepository(app, (MessageLocalRepository) messageLocalRepositoryProvider.get());
      // createSendLogUseCase is called on each injection, so the App receives its own instance
      // rather than a shared one.
      App_MembersInjector.injectSendLogUseCase(app, createSendLogUseCase());
      App_MembersInjector.injectLogoutUseCase(app, (LogoutUseCase) logoutUseCaseProvider.get());
      App_MembersInjector.injectServiceCheckUseCase(app, (ServiceCheckUseCase) serviceCheckUseCaseProvider.get());
      App_MembersInjector.injectAmplitudeWrapper(app, (AmplitudeWrapper) amplitudeWrapperProvider.get());
      App_MembersInjector.injectBrazeWrapper(app, (BrazeWrapper) brazeWrapperProvider.get());
      App_MembersInjector.injectAirbridgeWrapper(app, (AirbridgeWrapper) airbridgeWrapperProvider.get());
      // gAFabricAnalyticsProvider is the same provider the remote data source methods read from,
      // so the App and those data sources share one GAFabricAnalytics instance.
      App_MembersInjector.injectGaFabricAnalytics(app, (GAFabricAnalytics) gAFabricAnalyticsProvider.get());
      return app;
    }
  }
}
