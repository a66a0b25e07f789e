/*
 * Defines the dependency-injection component tree Hilt builds for the app, as nested Dagger
 * components, each tied to one Android lifetime. SingletonC is the only root @Component; every
 * other class is a @Subcomponent, reached through the builder entry points its parent implements.
 * The chain runs SingletonC to ActivityRetainedC to ActivityC to FragmentC, with ViewC,
 * ViewWithFragmentC, ViewModelC and ServiceC hanging off it. Each component lists the modules that
 * feed its graph and implements the injector and entry-point interfaces that expose it, so a class
 * is injected by whichever component carries its _GeneratedInjector.
 */
package kr.co.talrera.brandapp;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import kr.co.talrera.brandapp.common.storage.di.CookieControllerProviderEntryPoint;
import kr.co.talrera.brandapp.common.storage.di.DefaultPreferenceProviderEntryPoint;
import kr.co.talrera.brandapp.common.storage.di.MessengerPreferenceProviderEntryPoint;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule;
import kr.co.talrera.brandapp.di.ActivityScopeModule;
import kr.co.talrera.brandapp.di.ApplicationModule;
import kr.co.talrera.brandapp.di.ProviderModule;
import kr.co.talrera.brandapp.di.entry.AppStatusLoggerProviderEntryPoint;
import kr.co.talrera.brandapp.di.entry.DefaultActionLogDaoProviderEntryPoint;
import kr.co.talrera.brandapp.di.entry.DefaultConstProviderEntryPoint;
import kr.co.talrera.brandapp.di.entry.GaFabricAnalyticsProviderEntryPoint;
import kr.co.talrera.brandapp.di.entry.LoginSessionControllerProviderEntryPoint;
import kr.co.talrera.brandapp.di.entry.SentryProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.UseCaseModule;
import kr.co.talrera.brandapp.domain.usecase.di.entry.AutoLoginUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.entry.LinkAccountUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.entry.LoginUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.entry.LogoutUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.entry.PersistUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.entry.ServiceCheckUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.domain.usecase.di.entry.UpdateUseCaseProviderEntryPoint;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioService_GeneratedInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule;
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver_GeneratedInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.AudioService_GeneratedInjector;
import kr.co.talrera.brandapp.feature.mentoring.JanusViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity_GeneratedInjector;
import kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel_HiltModules;
import kr.co.talrera.brandapp.libraries.framework.di.GAFabricAnalyticsProviderEntryPoint;
import kr.co.talrera.brandapp.libraries.framework.di.IntentProviderEntryPoint;
import kr.co.talrera.brandapp.local.di.LocalModule;
import kr.co.talrera.brandapp.network.repository.di.RepositoryModule;
import kr.co.talrera.brandapp.push.FCMMessagingService_GeneratedInjector;
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver_GeneratedInjector;
import kr.co.talrera.brandapp.referrer.ReferrerReceiver_GeneratedInjector;
import kr.co.talrera.brandapp.remote.di.DataSourceModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule;
import kr.co.talrera.brandapp.remote.di.entry.LoginRemoteDataSourceProviderEntryPoint;
import kr.co.talrera.brandapp.remote.di.entry.PushRemoteDataSourceProviderEntryPoint;
import kr.co.talrera.brandapp.remote.di.entry.PushScrapRemoteDataSourceProviderEntryPoint;
import kr.co.talrera.brandapp.remote.di.entry.TpasRemoteDataSourceProviderEntryPoint;
import kr.co.talrera.brandapp.remote.di.entry.UpdateRemoteDataSourceProviderEntryPoint;
import kr.co.talrera.brandapp.remote.di.entry.WidgetRemoteDataSourceProviderEntryPoint;
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.devset.DevActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.devset.DevSubActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.devset.DevViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.login.LoginActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.login.TokenActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.main.MainActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.main.MainViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.setting.SettingActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.splash.SplashActivity_GeneratedInjector;
import kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider_GeneratedInjector;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider_GeneratedInjector;
import kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider_GeneratedInjector;
import kr.co.talrera.brandapp.webview.WebViewActivity_GeneratedInjector;
import kr.co.talrera.brandapp.webview.WebViewFragment_GeneratedInjector;

/**
 * Holder for the component types only; it declares no state or behaviour of its own, and each
 * nested type is reached by its qualified name.
 */
public final class App_HiltComponents {
    /**
     * Declares no members, so listing it in SingletonC's module list adds no bindings to the
     * singleton graph.
     */
    interface SingletonBindingModule {
    }

    /**
     * Empty like SingletonBindingModule, and listed next to it in SingletonC's modules, so it too
     * adds nothing to that graph.
     */
    interface SingletonProvisionModule {
    }

    /**
     * Has no members; it is named in ActivityC's module list alongside ActivityScopeModule and
     * adds nothing beyond that.
     */
    interface ActivityBindingModule {
    }

    /**
     * Also empty and listed in ActivityC's modules, so activity-level bindings come from
     * ActivityScopeModule and the Hilt wrapper modules.
     */
    interface ActivityDependencyModule {
    }

    /**
     * Lives across configuration changes of one activity and, through
     * ActivityComponentBuilderEntryPoint, is where each ActivityC is created. The fifteen
     * KeyModules tell HiltViewModelFactory which ViewModel classes Hilt builds; the matching
     * BindsModules in ViewModelC supply the instances. Because the factory checks the key set
     * before asking ViewModelC for an instance, a ViewModel named in only one of the two lists
     * breaks that lookup. HiltWrapper_SavedStateHandleModule and the lifecycle module give this
     * level the saved state and retained lifecycle that ViewModels use.
     */
    @Subcomponent(modules = {ActivityRetainedProvisionModule.class, ActivityRetainedBindingModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HiltWrapper_SavedStateHandleModule.class, AudioPreviewViewModel_HiltModules.KeyModule.class, AudioRoomViewModel_HiltModules.KeyModule.class, ChatRoomViewModel_HiltModules.KeyModule.class, CompanyProfileViewModel_HiltModules.KeyModule.class, DeclareViewModel_HiltModules.KeyModule.class, DevViewModel_HiltModules.KeyModule.class, FostinyAudioPreviewViewModel_HiltModules.KeyModule.class, FostinyAudioRoomViewModel_HiltModules.KeyModule.class, FostinyJanusViewModel_HiltModules.KeyModule.class, JanusViewModel_HiltModules.KeyModule.class, MainViewModel_HiltModules.KeyModule.class, MessengerViewModel_HiltModules.KeyModule.class, NotiCenterViewModel_HiltModules.KeyModule.class, ProfileViewModel_HiltModules.KeyModule.class, SearchViewModel_HiltModules.KeyModule.class})
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    }

    @Subcomponent(modules = {ActivityScopeModule.class, ActivityBindingModule.class, ActivityDependencyModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
    @ActivityScoped
    public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, FostinyAudioPreviewActivity_GeneratedInjector, FostinyAudioRoomActivity_GeneratedInjector, FostinyCounsellerReceiveCallActivity_GeneratedInjector, AudioPreviewActivity_GeneratedInjector, AudioRoomActivity_GeneratedInjector, MemoDialogActivity_GeneratedInjector, PreNoticeDialogActivity_GeneratedInjector, MessengerActivity_GeneratedInjector, CompanyProfileActivity_GeneratedInjector, ProfileActivity_GeneratedInjector, ScheduleActivity_GeneratedInjector, SearchActivity_GeneratedInjector, NotiCenterActivity_GeneratedInjector, ReviewRequestActivity_GeneratedInjector, DevActivity_GeneratedInjector, DevSubActivity_GeneratedInjector, PushAgreeGuideDialogActivity_GeneratedInjector, PinLockActivity_GeneratedInjector, LoginActivity_GeneratedInjector, TokenActivity_GeneratedInjector, MainActivity_GeneratedInjector, ChatRoomActivity_GeneratedInjector, DeclareActivity_GeneratedInjector, LockSettingActivity_GeneratedInjector, SettingActivity_GeneratedInjector, SplashActivity_GeneratedInjector, WebViewActivity_GeneratedInjector {
    }

    /**
     * Per-fragment component under ActivityC; only WebViewFragment is injected here. It implements
     * ViewWithFragmentComponentBuilderEntryPoint, which is how views created inside a fragment get
     * a component that can see fragment bindings. Its modules entry is the empty FragmentModule
     * alone.
     */
    @Subcomponent(modules = FragmentModule.class)
    @FragmentScoped
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, WebViewFragment_GeneratedInjector {
    }

    /**
     * Named first in ActivityRetainedC's module list but empty, so that component's bindings come
     * from the lifecycle, saved-state and ViewModel key modules.
     */
    interface ActivityRetainedProvisionModule {
    }

    /**
     * Empty too; it sits in ActivityRetainedC's module list and contributes no bindings there.
     */
    interface ActivityRetainedBindingModule {
    }

    /**
     * The sole module of FragmentC and without members, so FragmentC adds no bindings of its own
     * to what ActivityC provides.
     */
    interface FragmentModule {
    }

    /**
     * Built from ActivityC's ViewComponentBuilderEntryPoint, so a view injected here sees
     * activity-level bindings but no fragment ones. It lists no modules and implements no
     * injector, so it adds nothing beyond its parent.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    }

    @Subcomponent
    @ViewScoped
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    }

    @Subcomponent(modules = {AudioPreviewViewModel_HiltModules.BindsModule.class, AudioRoomViewModel_HiltModules.BindsModule.class, ChatRoomViewModel_HiltModules.BindsModule.class, CompanyProfileViewModel_HiltModules.BindsModule.class, DeclareViewModel_HiltModules.BindsModule.class, DevViewModel_HiltModules.BindsModule.class, FostinyAudioPreviewViewModel_HiltModules.BindsModule.class, FostinyAudioRoomViewModel_HiltModules.BindsModule.class, FostinyJanusViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, JanusViewModel_HiltModules.BindsModule.class, MainViewModel_HiltModules.BindsModule.class, MessengerViewModel_HiltModules.BindsModule.class, NotiCenterViewModel_HiltModules.BindsModule.class, ProfileViewModel_HiltModules.BindsModule.class, SearchViewModel_HiltModules.BindsModule.class})
    @ViewModelScoped
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    }

    @Subcomponent
    @ServiceScoped
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, FostinyAudioService_GeneratedInjector, AudioService_GeneratedInjector, FCMMessagingService_GeneratedInjector {
    }

    @Component(modules = {SingletonBindingModule.class, SingletonProvisionModule.class, ApplicationContextModule.class, ApplicationModule.class, DataSourceModule.class, FostinyModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, LocalModule.class, MessengerModule.class, PreferenceModule.class, ProviderModule.class, RemoteModule.class, RepositoryModule.class, UseCaseModule.class})
    @Singleton
    public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, App_GeneratedInjector, CookieControllerProviderEntryPoint, DefaultPreferenceProviderEntryPoint, MessengerPreferenceProviderEntryPoint, AppStatusLoggerProviderEntryPoint, DefaultActionLogDaoProviderEntryPoint, DefaultConstProviderEntryPoint, GaFabricAnalyticsProviderEntryPoint, LoginSessionControllerProviderEntryPoint, SentryProviderEntryPoint, AutoLoginUseCaseProviderEntryPoint, LinkAccountUseCaseProviderEntryPoint, LoginUseCaseProviderEntryPoint, LogoutUseCaseProviderEntryPoint, PersistUseCaseProviderEntryPoint, ServiceCheckUseCaseProviderEntryPoint, UpdateUseCaseProviderEntryPoint, CallNotificationBroadcastReceiver_GeneratedInjector, GAFabricAnalyticsProviderEntryPoint, IntentProviderEntryPoint, ChatReplyActionReceiver_GeneratedInjector, ReferrerReceiver_GeneratedInjector, LoginRemoteDataSourceProviderEntryPoint, PushRemoteDataSourceProviderEntryPoint, PushScrapRemoteDataSourceProviderEntryPoint, TpasRemoteDataSourceProviderEntryPoint, UpdateRemoteDataSourceProviderEntryPoint, WidgetRemoteDataSourceProviderEntryPoint, WidgetProvider_GeneratedInjector, MessengerWidgetProvider_GeneratedInjector, QuickLinkWidgetProvider_GeneratedInjector, kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider_GeneratedInjector {
    }
}
