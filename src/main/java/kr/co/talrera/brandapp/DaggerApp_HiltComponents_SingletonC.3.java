package kr.co.talrera.brandapp;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule;
import kr.co.talrera.brandapp.di.ApplicationModule;
import kr.co.talrera.brandapp.di.ProviderModule;
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule;
import kr.co.talrera.brandapp.domain.usecase.service.update.UpdateUseCase;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule;
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.local.di.LocalModule;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule;
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver;
import kr.co.talrera.brandapp.referrer.ReferrerReceiver;
import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs;
import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs;
import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs;
import kr.co.talrera.brandapp.remote.di.DataSourceModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideTpasLogRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideUpdateRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource;
import kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider;
import kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Holds the application-wide bindings. Provider fields are set by initialize() during
   * construction, so every getter below assumes construction has finished; a provider field left
   * unset would make its getter throw NullPointerException.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private Provider gaFabricAnalyticsProvider;
    private Provider serviceRepositoryProvider2;
    private Provider firstSharedProvider;
    private Provider secondSharedProvider;
    private Provider thirdSharedProvider;
    private Provider fourthSharedProvider;
    private Provider fifthSharedProvider;
    private Provider sixthSharedProvider;
    private Provider seventhSharedProvider;
    private Provider eighthSharedProvider;
    private Provider ninthSharedProvider;
    private Provider tpasLogAPIsProvider;
    private Provider updateAPIsProvider;
    private Provider widgetAPIsProvider;
    /**
     * Passed to child component builders so activity-retained and service components resolve their
     * bindings against this same instance.
     */
    private final SingletonCImpl self = this;
    private final ApplicationModule applicationModule;
    private final ApplicationContextModule applicationContextModule;
    private final ProviderModule providerModule;
    private final RepositoryModule repositoryModule;
    private final RemoteModule remoteModule;
    private final LocalModule localModule;
    private final UseCaseModule useCaseModule;
    private final PreferenceModule preferenceModule;
    private final FostinyModule fostinyModule;
    private final DataSourceModule dataSourceModule;
    private final MessengerModule messengerModule;

    /**
     * Each call runs the module's factory method again, so any reuse of the returned data source
     * is up to RemoteModule rather than this component. The API client and the analytics instance
     * come from the shared provider fields.
     */
    @Override
    public TpasLogRemoteDataSource getTpasLogRemoteDataSource() {
      return RemoteModule_ProvideTpasLogRemoteDataSourceFactory.provideTpasLogRemoteDataSource(remoteModule, (TpasLogAPIs) tpasLogAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * Same pattern as getTpasLogRemoteDataSource: the module method runs on every call, with the
     * update API client and the shared analytics provider.
     */
    @Override
    public UpdateRemoteDataSource getUpdateRemoteDataSource() {
      return RemoteModule_ProvideUpdateRemoteDataSourceFactory.provideUpdateRemoteDataSource(remoteModule, (UpdateAPIs) updateAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * A new UpdateUseCase is built on every call. Only the ServiceRepository behind it comes from
     * a provider field, so callers must not expect the same use case instance twice.
     */
    @Override
    public UpdateUseCase getUpdateUseCase() {
      return new UpdateUseCase((ServiceRepository) serviceRepositoryProvider2.get());
    }

    /**
     * The getter name and the module method name differ; the module method is what builds the
     * widget data source from the widget API client and analytics.
     */
    @Override
    public WidgetRemoteDataSource getWidgetRemoteDataSource() {
      return RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory.provideWidgetQuickLinkInfoRemoteDataSource(remoteModule, (WidgetAPIs) widgetAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * The public inject methods only forward to private helpers, which keeps the interface
     * signatures separate from the field-injection code.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public void injectCallNotificationBroadcastReceiver(
        CallNotificationBroadcastReceiver callNotificationBroadcastReceiver) {
      injectCallNotificationReceiver(callNotificationBroadcastReceiver);
    }

    @Override
    public void injectChatReplyActionReceiver(
        ChatReplyActionReceiver chatReplyActionReceiver) {
      injectChatReplyReceiver(chatReplyActionReceiver);
    }

    @Override
    public void injectMessengerWidgetProvider(MessengerWidgetProvider messengerWidgetProvider) {
      injectMessengerWidgetProvider2(messengerWidgetProvider);
    }

    @Override
    public void injectQuickLinkWidgetProvider(QuickLinkWidgetProvider quickLinkWidgetProvider) {
      injectQuickLinkWidgetProvider2(quickLinkWidgetProvider);
    }

    @Override
    public void injectReferrerReceiver(ReferrerReceiver referrerReceiver) {
      injectReferrerReceiver2(referrerReceiver);
    }

    @Override
    public void injectWidgetProvider(WidgetProvider widgetProvider) {
      injectWidgetProvider2(widgetProvider);
    }

    /**
     * Each call returns a new builder bound to this component. Callers build one retained
     * component per builder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilderImpl(self);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceComponentBuilderImpl(self);
    }

    /**
     * The modules are stored before initialize() runs, and initialize() receives the same
     * instances as arguments. The getters read remoteModule directly, so this field must stay in
     * step with what initialize() was given.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModule,
        ApplicationModule applicationModule, DataSourceModule dataSourceModule,
        FostinyModule fostinyModule, LocalModule localModule, MessengerModule messengerModule,
        PreferenceModule preferenceModule, ProviderModule providerModule, RemoteModule remoteModule,
        RepositoryModule repositoryModule, UseCaseModule useCaseModule) {
      this.applicationModule = applicationModule;
      this.applicationContextModule = applicationContextModule;
      this.providerModule = providerModule;
      this.repositoryModule = repositoryModule;
      this.remoteModule = remoteModule;
      this.localModule = localModule;
      this.useCaseModule = useCaseModule;
      this.preferenceModule = preferenceModule;
      this.fostinyModule = fostinyModule;
      this.dataSourceModule = dataSourceModule;
      this.messengerModule = messengerModule;
      initialize(applicationContextModule, applicationModule, dataSourceModule, fostinyModule,
          localModule, messengerModule, preferenceModule, providerModule, remoteModule,
          repositoryModule, useCaseModule);
    }

    /**
     * Overload for the recommend widget's WidgetProvider. It differs from the calendar
     * WidgetProvider only by package, so the fully qualified parameter type is what selects this
     * method.
     */
    @Override
    public void injectWidgetProvider(
        kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider widgetProvider) {
      injectRecommendWidgetProvider(widgetProvider);
    }

    /**
     * Each instance stands for a single binding, picked by id, and holds the owning component so
     * that binding can reach its dependencies.
     */
    private static final class SwitchingProvider implements Provider {
      private final SingletonCImpl component;
      private final int id;

      SwitchingProvider(SingletonCImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      // Resolves the binding selected by id.
      @Override
      public Object get() {
        throw new AssertionError(id);
      }
    }
  }
}
