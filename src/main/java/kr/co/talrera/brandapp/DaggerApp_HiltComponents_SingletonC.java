/*
 * Builds and wires the application's object graph. A builder collects modules and produces the
 * singleton component, which keeps one provider per shared binding and a numbered switch that
 * constructs each binding the first time it is asked for. Child components for activity-retained
 * scope, activities, fragments, views, services and view models are made through small builders
 * that require their Android object and keep references to their parents, so every child reaches
 * shared objects through the same singleton fields. Nothing is built while the providers are
 * installed. The first get() on a field walks its dependencies recursively; for example, Retrofit
 * pulls in AppConfig, the OkHttp client, both cookie interceptors and the action logger. Bindings
 * not wrapped in DoubleCheck, such as many use cases, several remote data sources and every view
 * model, are constructed again on each request.
 */
package kr.co.talrera.brandapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefMessenger;
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter;
import kr.co.talrera.brandapp.common.storage.PrefVersion;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule_ProvideMessengerPreferenceFactory;
import kr.co.talrera.brandapp.common.storage.di.PreferenceModule_ProvidePrefVersionFactory;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.di.ActivityScopeModule_ProvideExitPopupFactory;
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
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesCipherFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesContextFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesFingerprintManagerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesKeyGeneratorFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesKeystoreFactory;
import kr.co.talrera.brandapp.di.ProviderModule;
import kr.co.talrera.brandapp.di.ProviderModule_ProvideResourceProviderImplFactory;
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository;
import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository;
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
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
import kr.co.talrera.brandapp.domain.usecase.fostiny.SendPushToCounselor;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAwayPayLater;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetInsertLog;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfoPayLater;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTestChangePayAndMethod;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdatePayLater;
import kr.co.talrera.brandapp.domain.usecase.mentoring.CreateRoom;
import kr.co.talrera.brandapp.domain.usecase.mentoring.GetAudioChatInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.JoinRoom;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetAudioBreakAway;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetMemberInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetMemoInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetPreRoomInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetTimeUpdate;
import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetBlackList;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithHiringSpecSeq;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithRoomNo;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetLastMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMemberProfile;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessengerRoom;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMyProfileInfo;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSearchMessengerRoom;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory;
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostSendMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostTerm;
import kr.co.talrera.brandapp.domain.usecase.messenger.SetProfile;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.DeleteMessages;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.InsertMessages;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLastReadMessageNo;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLocalMessageCount;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchRecentMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.UpdateCheckRead;
import kr.co.talrera.brandapp.domain.usecase.service.addtest.AddTestDeviceTokenUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.appinit.SetAppInitUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.consts.ConstValueUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.consts.SentryConstUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.LinkAccountUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.LoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.DeleteUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterDataUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterListUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadAllUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.GetPushAgreeUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.MyFavorCompanyUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.MyScrapUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.PostPushReceiveStatusUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.PushAgreeUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.sendlog.SendLogUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.slack.PostSlackUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasInflowUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasReceptUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.update.UpdateUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.AttachFileUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.IntroImageDownloadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ProfilePhotoUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ResumePhotoUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioService;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioService_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel;
import kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule_ProvideFostinyAudioWebSocketChannelFactory;
import kr.co.talrera.brandapp.feature.fostiny.di.FostinyModule_ProvideFostinyRoomAudioManagerFactory;
import kr.co.talrera.brandapp.feature.fostiny.manager.FostinyRoomAudioManager;
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager;
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver;
import kr.co.talrera.brandapp.feature.fostiny.notification.CallNotificationBroadcastReceiver_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.util.FostinyStatusLogger;
import kr.co.talrera.brandapp.feature.fostiny.websocket.FostinyAudioWebSocketChannel;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomActivity;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.AudioService;
import kr.co.talrera.brandapp.feature.mentoring.AudioService_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.JanusViewModel;
import kr.co.talrera.brandapp.feature.mentoring.JanusViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity;
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity;
import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger;
import kr.co.talrera.brandapp.feature.mentoring.websocket.AudioWebSocketChannel;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule_ProvideMessageManagerFactory;
import kr.co.talrera.brandapp.feature.messenger.di.MessengerModule_ProvideSocketManagerFactory;
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager;
import kr.co.talrera.brandapp.feature.messenger.network.SocketManager;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity;
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel;
import kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel_HiltModules;
import kr.co.talrera.brandapp.fingerprint.FingerprintUiHelper;
import kr.co.talrera.brandapp.initializer.AirbridgeInitializer;
import kr.co.talrera.brandapp.initializer.AmplitudeInitializer;
import kr.co.talrera.brandapp.initializer.BrazeInitializer;
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup;
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper;
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer;
import kr.co.talrera.brandapp.libraries.framework.base.app.TimberInitializer;
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.libraries.framework.util.GoogleAnalyticsSender;
import kr.co.talrera.brandapp.local.dao.ActionLogDao;
import kr.co.talrera.brandapp.local.dao.MessageDao;
import kr.co.talrera.brandapp.local.dao.NotiCenterDao;
import kr.co.talrera.brandapp.local.db.ActionLogDatabase;
import kr.co.talrera.brandapp.local.db.MessageDatabase;
import kr.co.talrera.brandapp.local.db.NotiCenterDatabase;
import kr.co.talrera.brandapp.local.di.LocalModule;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideActionLogDaoFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideActionLogDatabaseFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideActionLoggerFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideMessageDaoFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideMessageDatabaseFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideMessageLocalDataSourceFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideNotiCenterDaoFactory;
import kr.co.talrera.brandapp.local.di.LocalModule_ProvideNotiCenterDatabaseFactory;
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource;
import kr.co.talrera.brandapp.network.LoginSessionController;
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
import kr.co.talrera.brandapp.push.FCMMessagingService;
import kr.co.talrera.brandapp.push.FCMMessagingService_MembersInjector;
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver;
import kr.co.talrera.brandapp.push.actions.ChatReplyActionReceiver_MembersInjector;
import kr.co.talrera.brandapp.referrer.ReferrerReceiver;
import kr.co.talrera.brandapp.referrer.ReferrerReceiver_MembersInjector;
import kr.co.talrera.brandapp.remote.AddCookiesInterceptor;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.remote.ReceivedCookiesInterceptor;
import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis;
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs;
import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs;
import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs;
import kr.co.talrera.brandapp.remote.api.service.LoginAPIs;
import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs;
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis;
import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs;
import kr.co.talrera.brandapp.remote.api.service.PushAPIs;
import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs;
import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs;
import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs;
import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs;
import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs;
import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs;
import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs;
import kr.co.talrera.brandapp.remote.di.DataSourceModule;
import kr.co.talrera.brandapp.remote.di.DataSourceModule_ProvideFostinyRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.DataSourceModule_ProvideJanusRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.DataSourceModule_ProvideMentoringRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideAddCookiesInterceptorFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideAppInitializeRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideCallFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideChatRoomApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideCommonApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideCookieControllerFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideDeclareApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideFostinyServiceApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideIntroApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideLoginRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMentoringCommonApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMentoringServiceApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMessengerApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideNotiCenterApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideProfileApisFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidePushRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvidePushScrapRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideReceivedCookiesInterceptorFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideRetrofitFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideRetrofitMentoringFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideServiceCheckAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideTpasLogRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideUpDownloadAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideUpdateAPIsFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideUpdateRemoteDataSourceFactory;
import kr.co.talrera.brandapp.remote.di.RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory;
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
import kr.co.talrera.brandapp.remote.source.fostiny.FostinyRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.mentoring.MentoringRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource;
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity;
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.devset.DevActivity;
import kr.co.talrera.brandapp.ui.devset.DevActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.devset.DevSubActivity;
import kr.co.talrera.brandapp.ui.devset.DevSubActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.devset.DevViewModel;
import kr.co.talrera.brandapp.ui.devset.DevViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity;
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity;
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.login.LoginActivity;
import kr.co.talrera.brandapp.ui.login.LoginActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.login.TokenActivity;
import kr.co.talrera.brandapp.ui.login.TokenActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.main.MainActivity;
import kr.co.talrera.brandapp.ui.main.MainActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.main.MainViewModel;
import kr.co.talrera.brandapp.ui.main.MainViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity;
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity;
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.setting.SettingActivity;
import kr.co.talrera.brandapp.ui.setting.SettingActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.splash.SplashActivity;
import kr.co.talrera.brandapp.ui.splash.SplashActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider;
import kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider_MembersInjector;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider_MembersInjector;
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetRepository;
import kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider;
import kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider_MembersInjector;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;
import kr.co.talrera.brandapp.webview.WebViewActivity;
import kr.co.talrera.brandapp.webview.WebViewActivity_MembersInjector;
import kr.co.talrera.brandapp.webview.WebViewFragment;
import kr.co.talrera.brandapp.webview.WebViewFragment_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Outer holder for the graph. The static builder() starts construction, and the nested classes
 * below hold one implementation per scope. Each child keeps a reference to SingletonCImpl, so
 * lookups from any scope end at the same singleton provider fields.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Returns a new Builder on each call, and builders share nothing. Two builders each followed by
   * build() give two separate graphs, each with its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the singleton component exists. Each setter rejects null at
   * once and returns the same builder for chaining. A setter called twice keeps the later module.
   */
  public static final class Builder {
    /**
     * Required field. build() refuses to continue while it is null, because the application and
     * context bindings in many SwitchingProvider cases are read from this module.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional, like the nine module fields after it. If the caller supplies no instance, build()
     * creates a default one with the no-argument constructor.
     */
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

    /**
     * Private, so outside code gets a builder only through builder().
     */
    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException when null is passed, so an explicit
     * null fails here. Never calling this setter fails later, in build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same null check as above. Passing a module here replaces the default that build() would
     * create, and every ApplicationModule factory call in the component then goes through the
     * supplied object.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Stored instance is later used only by the three remote data source helpers for fostiny,
     * mentoring and Janus.
     */
    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder fostinyModule(FostinyModule fostinyModule) {
      this.fostinyModule = Preconditions.checkNotNull(fostinyModule);
      return this;
    }

    /**
     * Whatever LocalModule is set here builds all three local databases and their DAOs, since
     * cases 14 to 16, 40, 41 and 44 to 46 all pass it in.
     */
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

    /**
     * The RemoteModule set here is shared by every Retrofit, OkHttp, API interface and remote data
     * source factory call, so it controls the whole network layer.
     */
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
     * Fills in defaults and hands all eleven modules to SingletonCImpl, whose constructor only
     * installs providers. No binding is created during build(); the first object appears on the
     * first get() call.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws when applicationContextModule(...) was never called. This is the only module
      // without a default, so a builder used without it cannot produce a component.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each optional module falls back to a new instance made with its no-argument constructor.
      // The checks are independent of each other, so their order does not matter.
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
      // Arguments follow the order of the constructor parameters. All eleven module types differ,
      // so a mismatched order fails to compile instead of putting a module in the wrong field.
      return new SingletonCImpl(applicationContextModule, applicationModule, dataSourceModule, fostinyModule, localModule, messengerModule, preferenceModule, providerModule, remoteModule, repositoryModule, useCaseModule);
    }
  }

  /**
   * The module fields are final and set once from the builder. The provider fields are filled only
   * by initialize and must not be read before initialize has run.
   *
   * Holds one Provider per binding for the whole application. Each getter below calls get() on its
   * field, so whether a call hands back a shared instance or a fresh one depends on how that field
   * is built, not on the getter itself.
   *
   * Holds the application-wide bindings. Provider fields are set by initialize() during
   * construction, so every getter below assumes construction has finished; a provider field left
   * unset would make its getter throw NullPointerException.
   *
   * Application-wide component. Each binding below is reached through one of the Provider
   * fields, and each field is served by a SwitchingProvider holding this component and a fixed
   * id.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Module instances are final, so they are fixed once the component is built. Factories that
     * take a module argument, such as remoteModule and dataSourceModule, use these instances.
     *
     * Module instances are final and supplied at construction. Every case passes the matching
     * module as the first argument to its factory, so none of them may be null by the time
     * get() runs.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to most ApplicationModule factories, including the context, cipher, fingerprint
     * manager, keystore and key generator calls that activities make directly, with no provider in
     * between.
     */
    private final ApplicationModule applicationModule;

    /**
     * Read only by cases 49 and 72, which build PrefMessenger and PrefVersion from the application
     * context.
     */
    private final PreferenceModule preferenceModule;

    /**
     * Read only by case 7, the ResourceProvider binding.
     */
    private final ProviderModule providerModule;

    /**
     * Feeds the scoped use cases with ids 47, 48, 51 to 54, 65 to 67 and 73 to 75. Each of these
     * takes the scoped ServiceRepository as its only other argument.
     */
    private final UseCaseModule useCaseModule;

    /**
     * Used by every RemoteModule factory. That covers the switch cases and also the remote data
     * source methods outside the switch, such as getLoginRemoteDataSource().
     */
    private final RemoteModule remoteModule;

    /**
     * Supplies every repository binding: ServiceRepository (10), NotiCenterRepository (39),
     * MessageLocalRepository (43), MessengerRepository (56), MessengerCommonRepository (80),
     * ChatRoomRepository (81), MyPageRepository (83), DeclareRepository (85),
     * MentoringServiceRepository (76), FostinyServiceRepository (87) and JanusRepository (89).
     */
    private final RepositoryModule repositoryModule;

    /**
     * Used only by fostinyRemoteDataSource(), mentoringRemoteDataSource() and
     * janusRemoteDataSource(). Those helpers are called from cases 87, 76 and 89.
     */
    private final DataSourceModule dataSourceModule;

    /**
     * Read only by case 70 (FostinyRoomAudioManager) and case 94 (FostinyAudioWebSocketChannel).
     */
    private final FostinyModule fostinyModule;

    /**
     * Drives three local storage chains: the action log database, DAO and logger (16, 15, 14), the
     * NotiCenter database and DAO (41, 40), and the message database, DAO and data source (46, 45,
     * 44).
     */
    private final LocalModule localModule;

    /**
     * Read only by case 78 (MessengerManager) and case 79 (SocketManager).
     */
    private final MessengerModule messengerModule;

    /**
     * The component stores a reference to itself so that every SwitchingProvider shares the one
     * component and resolves dependencies through the same scoped fields.
     *
     * A self-reference kept so that nested generated code can point back to this component.
     *
     * Self reference handed to every SwitchingProvider, so each id can reach the modules and
     * the other providers through the same instance.
     *
     * Passed to child component builders so activity-retained and service components resolve their
     * bindings against this same instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    // Scoped providers. Where the bound type is not used in this class, the name carries the
    // SwitchingProvider id of the binding.
    private Provider networkStateCheckerProvider;

    /**
     * Id 0. This one AppConfig instance is read by both Retrofit builds, the OkHttp client, the
     * add-cookies interceptor, the status loggers, both web socket channels, the NotiCenter list
     * use case and many activities.
     */
    private Provider appConfigProvider;

    /**
     * Id 4, TimberInitializer. It is read only when AppInitializer (3) is first built.
     */
    private Provider binding4Provider;

    /**
     * Id 7, ResourceProvider. The Amplitude, Braze and Airbridge wrappers, FCMMessagingService and
     * the NotiCenter list use case all share this one instance.
     */
    private Provider binding7Provider;

    /**
     * Id 6. The same AmplitudeWrapper goes to AmplitudeInitializer (5) and to the App, so both
     * work on one wrapper object.
     */
    private Provider amplitudeWrapperProvider;

    /**
     * Id 5, AmplitudeInitializer. Only AppInitializer consumes it.
     */
    private Provider binding5Provider;

    /**
     * Id 16, ActionLogDatabase. It sits at the bottom of the action log chain and is built from
     * the application context.
     */
    private Provider binding16Provider;

    /**
     * Id 15, ActionLogDao. It is taken from the database in 16 and consumed only by the logger in
     * 14.
     */
    private Provider binding15Provider;

    /**
     * Id 17, ServiceChecker. The network clients built in cases 13 and 92 both receive this same
     * checker.
     */
    private Provider binding17Provider;

    /**
     * Id 18, AddCookiesInterceptor. It shares CookieController (19) with
     * ReceivedCookiesInterceptor (20), so cookies written by one are visible to the other through
     * that shared controller.
     */
    private Provider binding18Provider;

    /**
     * Id 20, ReceivedCookiesInterceptor. Only the OkHttp client in case 13 reads it.
     */
    private Provider binding20Provider;

    /**
     * Id 13, the OkHttpClient. Only the main Retrofit in case 12 reads it; the mentoring Retrofit
     * in case 92 is built without it.
     */
    private Provider binding13Provider;

    /**
     * Id 12, the main Retrofit. Every API interface except the one in case 91 is created from it,
     * so they all go through the OkHttp client in 13.
     */
    private Provider binding12Provider;

    /**
     * Id 11, AddTestDeviceTokenAPIs. Read only by addTestDeviceTokenRemoteDataSource().
     */
    private Provider addTestDeviceTokenAPIsProvider;

    /**
     * Id 21, AppInitializeAPIs. Read only by appInitializeRemoteDataSource().
     */
    private Provider initializeAPIsProvider;

    /**
     * Id 23, FirebaseAnalytics. Read only when GAFabricAnalytics (22) is built.
     */
    private Provider binding23Provider;

    /**
     * Id 24, GoogleAnalyticsSender. It also needs AppConfig, so building analytics forces
     * AppConfig into existence.
     */
    private Provider binding24Provider;

    /**
     * Id 28, SendLogAPIs. Consumed only by the data source in 27.
     */
    private Provider binding28Provider;

    /**
     * Id 27, SendLogRemoteDataSource. Unlike most remote data sources here it is scoped, so
     * ServiceRepository receives a cached instance.
     */
    private Provider binding27Provider;

    /**
     * Id 30, ServiceCheckAPIs. Consumed only by 29.
     */
    private Provider binding30Provider;

    /**
     * Id 29, ServiceCheckRemoteDataSource. Scoped, and read only by ServiceRepository (10).
     */
    private Provider binding29Provider;

    /**
     * Id 32, UpDownloadAPIs. Consumed only by 31.
     */
    private Provider binding32Provider;

    /**
     * Id 31, UpDownloadRemoteDataSource. Scoped, and read only by ServiceRepository (10).
     */
    private Provider binding31Provider;

    /**
     * Id 9, BrazeWrapper. It is shared by BrazeInitializer (8) and the App.
     */
    private Provider brazeWrapperProvider;

    /**
     * Id 8, BrazeInitializer. Building it builds BrazeWrapper, which in turn needs
     * ServiceRepository.
     */
    private Provider binding8Provider;

    /**
     * Id 34, AirbridgeWrapper. It is shared by AirbridgeInitializer (33) and the App.
     */
    private Provider airbridgeWrapperProvider;

    /**
     * Id 33, AirbridgeInitializer. Only AppInitializer reads it.
     */
    private Provider binding33Provider;

    /**
     * Id 3, AppInitializer. Read only by injectApp2, and the first read triggers the initializer
     * chain 4, 5, 8 and 33.
     */
    private Provider appInitializerProvider;

    /**
     * Id 38, the AppLifecycle binding built from the application context. All three status loggers
     * (37, 68, 71) receive this same instance.
     */
    private Provider binding38Provider;

    /**
     * Id 41, NotiCenterDatabase. Read only by its DAO in 40.
     */
    private Provider binding41Provider;

    /**
     * Id 40, NotiCenterDao. Read only by NotiCenterRepository (39).
     */
    private Provider binding40Provider;

    /**
     * Id 42, NotiCenterApis, created from the main Retrofit.
     */
    private Provider binding42Provider;

    /**
     * Id 39. One NotiCenterRepository, combining the DAO and the API, is shared by the App,
     * FCMMessagingService, WebViewFragment, NotiCenterViewModel and the five NotiCenter use cases.
     */
    private Provider notiCenterRepositoryProvider;

    /**
     * Id 46, MessageDatabase. Read only by the DAO in 45.
     */
    private Provider binding46Provider;

    /**
     * Id 45, MessageDao. Read only by the data source in 44.
     */
    private Provider binding45Provider;

    /**
     * Id 44, MessageLocalDataSource. Read only by the repository in 43.
     */
    private Provider binding44Provider;

    /**
     * Id 43. The App and all six local message use cases share this one MessageLocalRepository.
     */
    private Provider messageLocalRepositoryProvider;

    /**
     * Id 68, FostinyStatusLogger. Injected into the three fostiny activities.
     */
    private Provider fostinyStatusLoggerProvider;

    /**
     * Id 69, PhoneStateManager. Its case calls the constructor directly, without a module, and the
     * three fostiny activities share the cached instance.
     */
    private Provider phoneStateManagerProvider;

    /**
     * Id 70, FostinyRoomAudioManager. Injected only into FostinyAudioRoomActivity.
     */
    private Provider binding70Provider;

    /**
     * Id 71, MentoringStatusLogger. Injected into AudioPreviewActivity and AudioRoomActivity.
     */
    private Provider mentoringStatusLoggerProvider;

    /**
     * Id 72, PrefVersion. Shared by SplashActivity, MainActivity and MainViewModel.
     */
    private Provider binding72Provider;

    /**
     * Id 73, AttachFileUploadUseCase. Scoped, and injected only into WebViewFragment.
     */
    private Provider binding73Provider;

    /**
     * Id 74, ProfilePhotoUploadUseCase. Scoped, and injected only into WebViewFragment.
     */
    private Provider binding74Provider;

    /**
     * Id 75, ResumePhotoUploadUseCase. Scoped, and injected only into WebViewFragment.
     */
    private Provider binding75Provider;

    /**
     * Id 76, MentoringServiceRepository. Every mentoring use case built in ViewModelCImpl goes
     * through this one repository.
     */
    private Provider binding76Provider;

    /**
     * Id 79, SocketManager. Read only by MessengerManager (78).
     */
    private Provider binding79Provider;

    /**
     * Id 80, MessengerCommonRepository. Read only by MessengerManager (78).
     */
    private Provider binding80Provider;

    /**
     * Id 78, MessengerManager. ChatRoomViewModel and MessengerViewModel both receive this same
     * instance, so they share its socket.
     */
    private Provider binding78Provider;

    /**
     * Id 82, ChatRoomApis. Read only by ChatRoomRepository (81).
     */
    private Provider binding82Provider;

    /**
     * Id 81, ChatRoomRepository. Shared by MessengerViewModel and the bookmark, last message,
     * message and hide room use cases.
     */
    private Provider binding81Provider;

    /**
     * Id 84, ProfileAPIs. Read only by MyPageRepository (83).
     */
    private Provider binding84Provider;

    /**
     * Id 83, MyPageRepository. Backs the profile, block, member profile, my profile and suggest
     * history use cases.
     */
    private Provider binding83Provider;

    /**
     * Id 86, DeclareApis. Read only by DeclareRepository (85).
     */
    private Provider binding86Provider;

    /**
     * Id 85, DeclareRepository. Passed straight into DeclareViewModel.
     */
    private Provider binding85Provider;

    /**
     * Id 88, FostinyServiceAPIs. Read only by fostinyRemoteDataSource().
     */
    private Provider fostinyServiceAPIsProvider;

    /**
     * Id 87, FostinyServiceRepository. Every fostiny use case in ViewModelCImpl takes this
     * repository together with PrefDefault.
     */
    private Provider binding87Provider;

    /**
     * Id 92, the second Retrofit, built with PrefDefault and without the OkHttp client from 13.
     * Only JanusAPIs (91) is created from it.
     */
    private Provider binding92Provider;

    /**
     * Id 89, JanusRepository. CreateRoom and JoinRoom share it for both the mentoring and fostiny
     * Janus view models.
     */
    private Provider binding89Provider;

    /**
     * Id 93, PrefNotificationCenter. Read only by createNotiCenterList().
     */
    private Provider binding93Provider;

    /**
     * Id 94, FostinyAudioWebSocketChannel. Because it is singleton-scoped, each
     * FostinyAudioService instance in the process receives the same channel.
     */
    private Provider binding94Provider;

    /**
     * Id 95, AudioWebSocketChannel. Because it is singleton-scoped, each AudioService instance in
     * the process receives the same channel.
     */
    private Provider binding95Provider;

    /**
     * Id 22, the most widely shared binding. Remote data sources, widget providers, activities,
     * services and view models all receive this one GAFabricAnalytics.
     */
    private Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

    /**
     * Id 37, AppStatusLogger, shared by the App, FCMMessagingService and MainActivity.
     */
    private Provider<AppStatusLogger> appStatusLoggerProvider;

    /**
     * Id 50, Const, built from PrefDefault alone.
     */
    private Provider<Const> constProvider;

    /**
     * Id 55, IntentProvider. Its module method takes no arguments, so building it never triggers
     * other bindings.
     */
    private Provider<IntentProvider> intentProvider;

    /**
     * Id 36, SentryLog, built from PrefDefault alone.
     */
    private Provider<SentryLog> sentryLogProvider;

    /**
     * Id 49, PrefMessenger, shared by FCMMessagingService and ChatRoomViewModel.
     */
    private Provider<PrefMessenger> prefMessengerProvider;

    /**
     * Id 48, ServiceCheckUseCase. The App and all four widget providers get the same scoped
     * instance.
     */
    private Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

    /**
     * Id 1, PrefDefault. It has no dependencies besides the application context and is read by
     * nearly every other binding.
     */
    private Provider<PrefDefault> prefDefaultProvider;

    /**
     * Id 67. Read only by QuickLinkWidgetProvider.
     */
    private Provider<WidgetQuickMenuUseCase> widgetQuickMenuUseCaseProvider;

    /**
     * Id 65. Read only by the calendar WidgetProvider.
     */
    private Provider<WidgetCalendarUseCase> widgetCalendarUseCaseProvider;

    /**
     * Id 66. Read only by the recommend WidgetProvider.
     */
    private Provider<WidgetRecommendInfoUseCase> widgetRecommendInfoUseCaseProvider;

    /**
     * Id 90, MentoringCommonAPIs, created from the main Retrofit (12).
     */
    private Provider<MentoringCommonAPIs> mentoringCommonAPIsProvider;

    /**
     * Id 91, JanusAPIs, created from the mentoring Retrofit (92).
     */
    private Provider<JanusAPIs> janusAPIsProvider;

    /**
     * Id 77, MentoringServiceAPIs, created from the main Retrofit.
     */
    private Provider<MentoringServiceAPIs> mentoringServiceAPIsProvider;

    /**
     * Id 57, MessengerAPIs. Shared by MessengerRepository and by each MessengerWidgetRepository
     * built for the widget.
     */
    private Provider<MessengerAPIs> messengerAPIsProvider;

    /**
     * Id 58, CommonAPIs. Shared by the messenger, messenger common, chat room and declare
     * repositories and by the widget repository.
     */
    private Provider<CommonAPIs> commonAPIsProvider;

    /**
     * Id 25, MultiConstValueAPIs. Read only by multiConstValueRemoteDataSource().
     */
    private Provider<MultiConstValueAPIs> multiConstValueAPIsProvider;

    /**
     * Id 56, MessengerRepository. Shared by MessengerViewModel, SearchViewModel and the messenger
     * use cases built per call.
     */
    private Provider<MessengerRepository> messengerRepositoryProvider;

    /**
     * Id 26, PostSlackAPIs. Read only by postSlackRemoteDataSource().
     */
    private Provider<PostSlackAPIs> postSlackAPIsProvider;

    /**
     * Id 10. Every service use case, scoped or built per call, wraps this one ServiceRepository.
     */
    private Provider<ServiceRepository> serviceRepositoryProvider;

    /**
     * Id 14, ActionLogger. The network clients, the cookie interceptors, the login and push data
     * sources and many screens log through this one instance.
     */
    private Provider<ActionLogger> actionLoggerProvider;

    /**
     * Id 51, AutoLoginUseCase, shared by TokenActivity and WebViewFragment.
     */
    private Provider<AutoLoginUseCase> autoLoginUseCaseProvider;

    /**
     * Id 19, CookieController. Both interceptors, LoginSessionController, MainViewModel and
     * WebViewFragment share it.
     */
    private Provider<CookieController> cookieControllerProvider;

    /**
     * Id 52. Read only through getLinkAccountUseCase().
     */
    private Provider<LinkAccountUseCase> linkAccountUseCaseProvider;

    /**
     * Id 59, LoginAPIs. Read only by getLoginRemoteDataSource().
     */
    private Provider<LoginAPIs> loginAPIsProvider;

    /**
     * Id 35, LoginSessionController. It is built on CookieController and PrefDefault and shared by
     * the App, MainViewModel, TokenActivity, MainActivity and WebViewFragment.
     */
    private Provider<LoginSessionController> loginSessionControllerProvider;

    /**
     * Id 53. Read only through getLoginUseCase().
     */
    private Provider<LoginUseCase> loginUseCaseProvider;

    /**
     * Id 47, LogoutUseCase, shared by the App and getLogoutUseCase().
     */
    private Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Id 54, PersistUseCase, shared by getPersistUseCase() and WebViewFragment.
     */
    private Provider<PersistUseCase> persistUseCaseProvider;

    /**
     * Id 60, PushAPIs. Read only by getPushRemoteDataSource().
     */
    private Provider<PushAPIs> pushAPIsProvider;

    /**
     * Id 61, PushScrapAPIs. Read only by getPushScrapRemoteDataSource().
     */
    private Provider<PushScrapAPIs> pushScrapAPIsProvider;

    /**
     * Id 62, TpasLogAPIs. Read only by getTpasLogRemoteDataSource().
     */
    private Provider tpasLogAPIsProvider;

    /**
     * Id 63, UpdateAPIs. Read only by getUpdateRemoteDataSource().
     */
    private Provider updateAPIsProvider;

    /**
     * Id 64, WidgetAPIs. Read only by getWidgetRemoteDataSource().
     */
    private Provider widgetAPIsProvider;

    /**
     * Builds a new data source on each call. It is called only while ServiceRepository (10) is
     * constructed, so in practice one instance exists, held inside that repository.
     */
    private AppInitializeRemoteDataSource appInitializeRemoteDataSource() {
      return RemoteModule_ProvideAppInitializeRemoteDataSourceFactory.provideAppInitializeRemoteDataSource(remoteModule, (AppInitializeAPIs) initializeAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * Same pattern as above: a new instance per call, reached only from case 10.
     */
    private AddTestDeviceTokenRemoteDataSource addTestDeviceTokenRemoteDataSource() {
      return RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory.provideAddTestDeviceTokenRemoteDataSource(remoteModule, (AddTestDeviceTokenAPIs) addTestDeviceTokenAPIsProvider.get());
    }

    /**
     * Called only from case 87. It pairs the fostiny APIs with the shared analytics object, and
     * the repository that receives it is scoped, so this runs once.
     */
    private FostinyRemoteDataSource fostinyRemoteDataSource() {
      return DataSourceModule_ProvideFostinyRemoteDataSourceFactory.provideFostinyRemoteDataSource(dataSourceModule, (FostinyServiceAPIs) fostinyServiceAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * Despite the get prefix, it builds a new GetPushAgreeUseCase on each call over the shared
     * ServiceRepository. Its only caller is BrazeWrapper (case 9), which is scoped, so one
     * instance ends up inside that wrapper.
     */
    private GetPushAgreeUseCase getPushAgreeUseCase() {
      return new GetPushAgreeUseCase((ServiceRepository) serviceRepositoryProvider.get());
    }

    /**
     * Installs all 96 providers, ids 0 to 95, and builds nothing. Correctness does not depend on
     * the order of assignments, because no get() runs here, but every field must be assigned
     * before the constructor returns: any getter or inject method may run right after, and an
     * unassigned field fails with NullPointerException.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam, final DataSourceModule dataSourceModuleParam,
        final FostinyModule fostinyModuleParam, final LocalModule localModuleParam,
        final MessengerModule messengerModuleParam, final PreferenceModule preferenceModuleParam,
        final ProviderModule providerModuleParam, final RemoteModule remoteModuleParam,
        final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam) {
      // DoubleCheck.provider memoizes. The first get() runs the SwitchingProvider, and later
      // calls, including calls racing on other threads, return that same object.
      this.prefDefaultProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
      this.networkStateCheckerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
      // AppConfig (0) is installed after its two inputs, prefDefault (1) and networkStateChecker
      // (2). The lines roughly follow dependency order, which makes the graph easier to read,
      // though laziness would allow any order.
      this.appConfigProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
      this.binding4Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
      this.binding7Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
      this.amplitudeWrapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
      this.binding5Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
      this.binding16Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
      this.binding15Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
      // ActionLogger is installed under id 14 between the action log database and DAO lines. A
      // field name does not always match its id, so check the SwitchingProvider number when
      // changing a line.
      this.actionLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
      this.binding17Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
      this.cookieControllerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
      this.binding18Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
      this.binding20Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
      this.binding13Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
      // The main Retrofit (12) goes in after its inputs 13, 17, 18, 19 and 20. Each API line that
      // follows reaches those inputs through this one cached Retrofit.
      this.binding12Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
      this.addTestDeviceTokenAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
      this.initializeAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
      this.binding23Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
      this.binding24Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
      // Analytics (22) goes in after FirebaseAnalytics (23) and GoogleAnalyticsSender (24). From
      // here on, data sources that read gaFabricAnalyticsProvider all get the one instance built
      // from those two.
      this.gaFabricAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
      this.multiConstValueAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
      this.postSlackAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
      this.binding28Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
      this.binding27Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
      this.binding30Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
      this.binding29Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
      this.binding32Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
      this.binding31Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
      // ServiceRepository (10) comes after the scoped data sources 27, 29 and 31 and their API
      // bindings. When first built it also creates the remaining remote data sources through their
      // helper methods.
      this.serviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
      this.brazeWrapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
      this.binding8Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
      this.airbridgeWrapperProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
      this.binding33Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
      // AppInitializer (3) is installed near the end of its group because its chain reaches
      // BrazeWrapper and, through it, ServiceRepository.
      this.appInitializerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
      this.loginSessionControllerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
      this.sentryLogProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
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
      // The scoped use cases from 47 on all wrap ServiceRepository, so their first get() reuses
      // repository 10 if the App has already built it.
      this.logoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 47));
      this.serviceCheckUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 48));
      this.prefMessengerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 49));
      this.constProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 50));
      this.autoLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 51));
      this.linkAccountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 52));
      this.loginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 53));
      this.persistUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 54));
      this.intentProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 55));
      this.messengerAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 57));
      this.commonAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 58));
      this.messengerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 56));
      this.loginAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 59));
      this.pushAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 60));
      this.pushScrapAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 61));
      this.tpasLogAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 62));
      this.updateAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 63));
      this.widgetAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 64));
      this.widgetCalendarUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 65));
      this.widgetRecommendInfoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 66));
      this.widgetQuickMenuUseCaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 67));
      this.fostinyStatusLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 68));
      this.phoneStateManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 69));
      this.binding70Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 70));
      this.mentoringStatusLoggerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 71));
      this.binding72Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 72));
      this.binding73Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 73));
      this.binding74Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 74));
      this.binding75Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 75));
      // MentoringServiceAPIs (77) is listed before the repository (76). The repository reads the
      // APIs through mentoringRemoteDataSource(), not through a SwitchingProvider argument.
      this.mentoringServiceAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 77));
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
      // Same arrangement as above for the fostiny service: APIs first, then repository 87, which
      // reaches them through fostinyRemoteDataSource().
      this.fostinyServiceAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 88));
      this.binding87Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 87));
      this.mentoringCommonAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 90));
      // The mentoring Retrofit (92) is installed before JanusAPIs (91), the only binding created
      // from it.
      this.binding92Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 92));
      this.janusAPIsProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 91));
      this.binding89Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 89));
      this.binding93Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 93));
      this.binding94Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 94));
      // Last of the 96 providers. A new binding needs a field, a line here with the next free id,
      // and a matching case in SwitchingProvider; otherwise its first get() reaches the
      // AssertionError default.
      this.binding95Provider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 95));
    }

    /**
     * Fills every injected member of App in a fixed order and returns the same object. The first
     * statements trigger most of the graph: AppConfig builds PrefDefault and NetworkStateChecker,
     * so the next two lines only read cached values.
     */
    private App injectApp2(App app) {
      App_MembersInjector.injectAppConfig(app, (AppConfig) appConfigProvider.get());
      // No provider is involved: providesCipher is called on each injection, and nothing here
      // caches its result.
      App_MembersInjector.injectMCipher(app, ApplicationModule_ProvidesCipherFactory.providesCipher(applicationModule));
      App_MembersInjector.injectPrefDefault(app, (PrefDefault) prefDefaultProvider.get());
      App_MembersInjector.injectNetworkStateChecker(app, (NetworkStateChecker) networkStateCheckerProvider.get());
      // First call here builds TimberInitializer (4), AmplitudeInitializer (5, then wrapper 6,
      // then ResourceProvider 7), BrazeInitializer (8, then wrapper 9, then GetPushAgreeUseCase,
      // then ServiceRepository 10) and AirbridgeInitializer (33, then 34). Building 10 creates the
      // main Retrofit, the OkHttp client, both cookie interceptors and all thirteen remote data
      // sources, so this one line creates most of the network stack.
      App_MembersInjector.injectInitializer(app, (AppInitializer) appInitializerProvider.get());
      // CookieController (19) already exists here because the interceptors built during the
      // previous line needed it; only the controller wrapper itself is new.
      App_MembersInjector.injectLoginSessionController(app, (LoginSessionController) loginSessionControllerProvider.get());
      App_MembersInjector.injectSentryLog(app, (SentryLog) sentryLogProvider.get());
      App_MembersInjector.injectAppStatusLogger(app, (AppStatusLogger) appStatusLoggerProvider.get());
      App_MembersInjector.injectActionLog(app, (ActionLogger) actionLoggerProvider.get());
      // Reaching NotiCenterRepository for the first time builds its DAO, its database and its API
      // binding, which reuses the Retrofit cached during AppInitializer.
      App_MembersInjector.injectNotiCenterRepository(app, (NotiCenterRepository) notiCenterRepositoryProvider.get());
      App_MembersInjector.injectMessageLocalRepository(app, (MessageLocalRepository) messageLocalRepositoryProvider.get());
      // sendLogUseCase is called on each injection, so the App receives its own instance
      // rather than a shared one.
      App_MembersInjector.injectSendLogUseCase(app, sendLogUseCase());
      App_MembersInjector.injectLogoutUseCase(app, (LogoutUseCase) logoutUseCaseProvider.get());
      App_MembersInjector.injectServiceCheckUseCase(app, (ServiceCheckUseCase) serviceCheckUseCaseProvider.get());
      App_MembersInjector.injectAmplitudeWrapper(app, (AmplitudeWrapper) amplitudeWrapperProvider.get());
      App_MembersInjector.injectBrazeWrapper(app, (BrazeWrapper) brazeWrapperProvider.get());
      App_MembersInjector.injectAirbridgeWrapper(app, (AirbridgeWrapper) airbridgeWrapperProvider.get());
      // gaFabricAnalyticsProvider is the same provider the remote data source methods read from,
      // so the App and those data sources share one GAFabricAnalytics instance.
      App_MembersInjector.injectGaFabricAnalytics(app, (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
      // The return value only allows chaining. injectApp discards it, and the caller keeps its own
      // reference to the App.
      return app;
    }

    /**
     * Returns an empty immutable set on each call, so no Boolean flag is contributed here.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Builds a new LoginRemoteDataSource on every call from the scoped APIs, analytics and logger.
     * Case 10 also calls it once, so the copy held by ServiceRepository differs from any copy
     * returned here.
     */
    @Override
    public LoginRemoteDataSource getLoginRemoteDataSource() {
      return RemoteModule_ProvideLoginRemoteDataSourceFactory.provideLoginRemoteDataSource(remoteModule, loginAPIsProvider.get(), gaFabricAnalyticsProvider.get(), actionLoggerProvider.get());
    }

    /**
     * New data source per call, like getLoginRemoteDataSource(). Only the PrefDefault, analytics
     * and logger inside it are shared.
     */
    @Override
    public PushRemoteDataSource getPushRemoteDataSource() {
      return RemoteModule_ProvidePushRemoteDataSourceFactory.providePushRemoteDataSource(remoteModule, pushAPIsProvider.get(), prefDefaultProvider.get(), gaFabricAnalyticsProvider.get(), actionLoggerProvider.get());
    }

    /**
     * New data source per call around the shared PushScrapAPIs and analytics.
     */
    @Override
    public PushScrapRemoteDataSource getPushScrapRemoteDataSource() {
      return RemoteModule_ProvidePushScrapRemoteDataSourceFactory.providePushScrapRemoteDataSource(remoteModule, pushScrapAPIsProvider.get(), gaFabricAnalyticsProvider.get());
    }

    /**
     * Returns the cached logger. The first call may build its DAO and database if nothing else has
     * asked yet.
     */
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
     * Two getters, differing only in the case of their names, satisfy two interface methods and
     * return the same cached object.
     */
    @Override
    public GAFabricAnalytics getGAFabricAnalytics() {
      return gaFabricAnalyticsProvider.get();
    }

    /**
     * Same provider as getGAFabricAnalytics(), so both names always return one instance.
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
     * Called only by case 76. It pairs MentoringServiceAPIs with the shared analytics.
     */
    private MentoringRemoteDataSource mentoringRemoteDataSource() {
      return DataSourceModule_ProvideMentoringRemoteDataSourceFactory.provideMentoringRemoteDataSource(dataSourceModule, mentoringServiceAPIsProvider.get(), gaFabricAnalyticsProvider.get());
    }

    /**
     * Called only by case 89. It combines APIs from the two Retrofit builds: MentoringCommonAPIs
     * from 12 and JanusAPIs from 92.
     */
    private JanusRemoteDataSource janusRemoteDataSource() {
      return DataSourceModule_ProvideJanusRemoteDataSourceFactory.provideJanusRemoteDataSource(dataSourceModule, mentoringCommonAPIsProvider.get(), janusAPIsProvider.get());
    }

    /**
     * Builds a new repository on every injection of MessengerWidgetProvider. The API and
     * preference objects inside it are singletons.
     */
    private MessengerWidgetRepository messengerWidgetRepository() {
      return new MessengerWidgetRepository(messengerAPIsProvider.get(), commonAPIsProvider.get(), prefDefaultProvider.get());
    }

    /**
     * New per call. It is reached only from case 10, so one instance lives inside
     * ServiceRepository.
     */
    private MultiConstValueRemoteDataSource multiConstValueRemoteDataSource() {
      return RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory.provideMultiConstValueRemoteDataSource(remoteModule, multiConstValueAPIsProvider.get());
    }

    /**
     * New per call, reached only from case 10. Note the factory takes PrefDefault before the APIs.
     */
    private PostSlackRemoteDataSource postSlackRemoteDataSource() {
      return RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory.providePostSlackBotRemoteDataSource(remoteModule, prefDefaultProvider.get(), postSlackAPIsProvider.get());
    }

    /**
     * Produces a separate SendLogUseCase on each call, each one over the shared ServiceRepository.
     */
    private SendLogUseCase sendLogUseCase() {
      return new SendLogUseCase(serviceRepositoryProvider.get());
    }

    /**
     * New per call. Each ChatReplyActionReceiver injection gets its own PostSendMessage over the
     * shared MessengerRepository.
     */
    private PostSendMessage postSendMessage() {
      return new PostSendMessage(messengerRepositoryProvider.get());
    }

    /**
     * The calendar widget gets a new WidgetRemoteDataSource on every injection, while the
     * remaining five members are cached singletons.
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
     * The recommend widget provider shares the simple name WidgetProvider with the calendar one,
     * so the fully qualified name keeps the two apart. It receives no remote data source, only use
     * case 66 and the shared helpers.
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
     * The first argument is a new MessengerWidgetRepository per injection; the other four members
     * are singletons.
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
     * Same shape as the other widget providers, with the quick menu use case (67) as the only
     * widget-specific member.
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
     * Only one member: the shared analytics.
     */
    private ReferrerReceiver injectReferrerReceiver2(ReferrerReceiver instance) {
      ReferrerReceiver_MembersInjector.injectAnalytics(instance, gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * Injects a PostSendMessage built for this receiver instance.
     */
    private ChatReplyActionReceiver injectChatReplyActionReceiver2(
        ChatReplyActionReceiver instance) {
      ChatReplyActionReceiver_MembersInjector.injectPostSendMessage(instance, postSendMessage());
      return instance;
    }

    /**
     * Injects only the shared IntentProvider.
     */
    private CallNotificationBroadcastReceiver injectCallNotificationReceiver(
        CallNotificationBroadcastReceiver instance) {
      CallNotificationBroadcastReceiver_MembersInjector.injectIntentProvider(instance, intentProvider.get());
      return instance;
    }

    /**
     * New per call over the scoped TpasLogAPIs and analytics. Case 10 holds its own instance.
     */
    @Override
    public TpasLogRemoteDataSource getTpasLogRemoteDataSource() {
      return RemoteModule_ProvideTpasLogRemoteDataSourceFactory.provideTpasLogRemoteDataSource(remoteModule, (TpasLogAPIs) tpasLogAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * New per call. The copy inside ServiceRepository comes from the call in case 10.
     */
    @Override
    public UpdateRemoteDataSource getUpdateRemoteDataSource() {
      return RemoteModule_ProvideUpdateRemoteDataSourceFactory.provideUpdateRemoteDataSource(remoteModule, (UpdateAPIs) updateAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * Builds a new UpdateUseCase on each call. MainViewModel (view model case 10) calls it once
     * per view model it creates.
     */
    @Override
    public UpdateUseCase getUpdateUseCase() {
      return new UpdateUseCase((ServiceRepository) serviceRepositoryProvider.get());
    }

    /**
     * New per call. Case 10 and each calendar widget injection get separate instances over one
     * WidgetAPIs.
     */
    @Override
    public WidgetRemoteDataSource getWidgetRemoteDataSource() {
      return RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory.provideWidgetQuickLinkInfoRemoteDataSource(remoteModule, (WidgetAPIs) widgetAPIsProvider.get(), (GAFabricAnalytics) gaFabricAnalyticsProvider.get());
    }

    /**
     * Public hook for the application object. All the work, and the order of member assignment,
     * lives in injectApp2.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Receivers, like the widget providers below, are injected from the singleton component
     * directly, with no activity or service scope.
     */
    @Override
    public void injectCallNotificationBroadcastReceiver(
        CallNotificationBroadcastReceiver callNotificationBroadcastReceiver) {
      injectCallNotificationReceiver(callNotificationBroadcastReceiver);
    }

    @Override
    public void injectChatReplyActionReceiver(
        ChatReplyActionReceiver chatReplyActionReceiver) {
      injectChatReplyActionReceiver2(chatReplyActionReceiver);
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

    /**
     * Overload for the calendar WidgetProvider. The overload at the constructor's end takes the
     * recommend WidgetProvider, so Java picks the method by the declared parameter type.
     */
    @Override
    public void injectWidgetProvider(WidgetProvider widgetProvider) {
      injectWidgetProvider2(widgetProvider);
    }

    /**
     * Returns a new builder per call, bound to this singleton. The builder still needs a
     * SavedStateHandleHolder before build() succeeds.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder per call. The builder requires a Service before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Stores all modules first and then calls initialize. The switch cases read these final
     * fields, so they must be set before any provider can run.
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
      // Runs last in the constructor. Even so, the providers it installs do nothing until their
      // first get(), which happens after construction.
      initialize(applicationContextModule, applicationModule, dataSourceModule, fostinyModule,
          localModule, messengerModule, preferenceModule, providerModule, remoteModule,
          repositoryModule, useCaseModule);
    }

    /**
     * Second injectWidgetProvider overload, for the recommend widget package; it delegates to
     * injectWidgetProvider3.
     */
    @Override
    public void injectWidgetProvider(
        kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider widgetProvider) {
      injectWidgetProvider3(widgetProvider);
    }

        // Creates the binding selected by id.
        private static final class SwitchingProvider implements Provider {

            /**
             * Every case reads modules and other providers through this reference, never through
             * captured locals.
             */
            private final SingletonCImpl singletonCImpl;

            /**
             * Fixed at construction. It selects the case in get(), and the field a provider is
             * stored in must agree with it.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * Returns Object, and every caller casts to the type it expects. A provider installed
             * under the wrong id therefore fails only as a ClassCastException at the first cast.
             */
            @Override
            public Object get() {
                // Cases read other bindings through the singleton's provider fields rather than
                // calling each other, so a scoped dependency shared by several cases is built
                // once. A first request recurses along the chain, for instance 10, 11, 12, 13, 14,
                // 15, 16.
                switch (id) {
                    // AppConfig needs the Application object, taken from the context module, plus
                    // PrefDefault (1) and NetworkStateChecker (2). A first get() here therefore
                    // builds those two first.
                    case 0:
                        return ApplicationModule_ProvideAppConfigFactory.provideAppConfig(singletonCImpl.applicationModule,
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (NetworkStateChecker) singletonCImpl.networkStateCheckerProvider.get());
                    // PrefDefault takes its Context from applicationContextModule and nothing
                    // else, which is why almost any other case can depend on it without risk of
                    // recursion.
                    case 1:
                        return ApplicationModule_ProvideDefaultPreferenceFactory.provideDefaultPreference(singletonCImpl.applicationModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // This case takes its Context from ApplicationModule.providesContext, not from
                    // applicationContextModule as case 1 does.
                    case 2:
                        return ApplicationModule_ProvideNetworkStateCheckerFactory.provideNetworkStateChecker(singletonCImpl.applicationModule,
                                ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule));
                    // Combines four initializers. Each argument is its own scoped provider, so
                    // this case runs once and the initializers are not rebuilt elsewhere.
                    case 3:
                        return ApplicationModule_ProvideAppInitializerFactory.provideAppInitializer(singletonCImpl.applicationModule,
                                (TimberInitializer) singletonCImpl.binding4Provider.get(),
                                (AmplitudeInitializer) singletonCImpl.binding5Provider.get(),
                                (BrazeInitializer) singletonCImpl.binding8Provider.get(),
                                (AirbridgeInitializer) singletonCImpl.binding33Provider.get());
                    // TimberInitializer depends only on the module.
                    case 4:
                        return ApplicationModule_ProvideTimberInitializerFactory.provideTimberInitializer(singletonCImpl.applicationModule);
                    // Amplitude initializer with PrefDefault and the wrapper from 6. The App
                    // receives the same wrapper through amplitudeWrapperProvider.
                    case 5:
                        return ApplicationModule_ProvideAmplitudeInitializerFactory.provideAmplitudeInitializer(singletonCImpl.applicationModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (AmplitudeWrapper) singletonCImpl.amplitudeWrapperProvider.get());
                    // Wrapper built from ResourceProvider (7) and PrefDefault.
                    case 6:
                        return ApplicationModule_ProvideAmplitudeWrapperFactory.provideAmplitudeWrapper(singletonCImpl.applicationModule,
                                (ResourceProvider) singletonCImpl.binding7Provider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // ResourceProvider from ProviderModule and the application context. It is the
                    // sole use of providerModule.
                    case 7:
                        return ProviderModule_ProvideResourceProviderImplFactory.provideResourceProviderImpl(singletonCImpl.providerModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // BrazeInitializer. Reaching the wrapper in 9 is what pulls ServiceRepository
                    // into AppInitializer's chain.
                    case 8:
                        return ApplicationModule_ProvideBrazeInitializerFactory.provideBrazeInitializer(singletonCImpl.applicationModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (BrazeWrapper) singletonCImpl.brazeWrapperProvider.get());
                    // BrazeWrapper also takes a GetPushAgreeUseCase created by a plain method
                    // call. That use case needs ServiceRepository (10), so a first get() here
                    // builds the whole service network stack.
                    case 9:
                        return ApplicationModule_ProvideBrazeWrapperFactory.provideBrazeWrapper(singletonCImpl.applicationModule,
                                (ResourceProvider) singletonCImpl.binding7Provider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                singletonCImpl.getPushAgreeUseCase());
                    // ServiceRepository receives thirteen remote data sources. Ten are created by
                    // helper or getter calls during this one execution, and the three cast ones
                    // (27, 29, 31) are scoped. Since this case is wrapped in DoubleCheck, all of
                    // them are built once per component.
                    case 10:
                        return RepositoryModule_ProvideServiceRepositoryFactory.provideServiceRepository(singletonCImpl.repositoryModule,
                                singletonCImpl.addTestDeviceTokenRemoteDataSource(),
                                singletonCImpl.appInitializeRemoteDataSource(),
                                singletonCImpl.getLoginRemoteDataSource(),
                                singletonCImpl.multiConstValueRemoteDataSource(),
                                singletonCImpl.postSlackRemoteDataSource(),
                                singletonCImpl.getPushRemoteDataSource(), singletonCImpl.getPushScrapRemoteDataSource(),
                                (SendLogRemoteDataSource) singletonCImpl.binding27Provider.get(),
                                (ServiceCheckRemoteDataSource) singletonCImpl.binding29Provider.get(),
                                singletonCImpl.getTpasLogRemoteDataSource(),
                                singletonCImpl.getUpdateRemoteDataSource(),
                                (UpDownloadRemoteDataSource) singletonCImpl.binding31Provider.get(),
                                singletonCImpl.getWidgetRemoteDataSource());
                    // API interfaces like this one take only the main Retrofit (12), so the first
                    // of them to be built constructs Retrofit and the OkHttp client.
                    case 11:
                        return RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory.providesAddTestDeviceTokenAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // Retrofit from AppConfig and the OkHttpClient in 13. Both are cached, so
                    // every API created afterwards shares them.
                    case 12:
                        return RemoteModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.remoteModule,
                                (AppConfig) singletonCImpl.appConfigProvider.get(),
                                (OkHttpClient) singletonCImpl.binding13Provider.get());
                    // The OkHttpClient gathers context, AppConfig, ActionLogger, ServiceChecker
                    // and both cookie interceptors. Building it can therefore touch the action log
                    // database (16) and CookieController (19).
                    case 13:
                        return RemoteModule_ProvideCallFactory.provideCall(singletonCImpl.remoteModule,
                                ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule),
                                (AppConfig) singletonCImpl.appConfigProvider.get(),
                                (ActionLogger) singletonCImpl.actionLoggerProvider.get(),
                                (ServiceChecker) singletonCImpl.binding17Provider.get(),
                                (AddCookiesInterceptor) singletonCImpl.binding18Provider.get(),
                                (ReceivedCookiesInterceptor) singletonCImpl.binding20Provider.get());
                    // ActionLogger sits on the DAO from 15, which sits on the database from 16: a
                    // three-step chain built on first use.
                    case 14:
                        return LocalModule_ProvideActionLoggerFactory.provideActionLogger(singletonCImpl.localModule,
                                (ActionLogDao) singletonCImpl.binding15Provider.get());
                    // ActionLogDao taken from the database in 16.
                    case 15:
                        return LocalModule_ProvideActionLogDaoFactory.provideActionLogDao(singletonCImpl.localModule,
                                (ActionLogDatabase) singletonCImpl.binding16Provider.get());
                    // ActionLogDatabase from the application context, at the bottom of the action
                    // log chain.
                    case 16:
                        return LocalModule_ProvideActionLogDatabaseFactory.provideActionLogDatabase(singletonCImpl.localModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // ServiceChecker needs only the module. Cases 13 and 92 share it.
                    case 17:
                        return ApplicationModule_ProvideServiceCheckerFactory.provideServiceChecker(singletonCImpl.applicationModule);
                    // The add-cookies interceptor reads AppConfig, PrefDefault, CookieController
                    // and ActionLogger.
                    case 18:
                        return RemoteModule_ProvideAddCookiesInterceptorFactory.provideAddCookiesInterceptor(singletonCImpl.remoteModule,
                                (AppConfig) singletonCImpl.appConfigProvider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (CookieController) singletonCImpl.cookieControllerProvider.get(),
                                (ActionLogger) singletonCImpl.actionLoggerProvider.get());
                    // CookieController from the application context. Cases 18, 20 and 35 share
                    // this one instance.
                    case 19:
                        return RemoteModule_ProvideCookieControllerFactory.provideCookieController(singletonCImpl.remoteModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // Mirror of case 18 without AppConfig.
                    case 20:
                        return RemoteModule_ProvideReceivedCookiesInterceptorFactory.provideReceivedCookiesInterceptor(singletonCImpl.remoteModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (CookieController) singletonCImpl.cookieControllerProvider.get(),
                                (ActionLogger) singletonCImpl.actionLoggerProvider.get());
                    // Same pattern as case 11; any API case with Retrofit 12 reuses the cached
                    // Retrofit.
                    case 21:
                        return RemoteModule_ProvidesAppInitializeAPIsFactory.providesAppInitializeAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // Analytics from FirebaseAnalytics (23) and GoogleAnalyticsSender (24).
                    case 22:
                        return ApplicationModule_ProvideGAFabricAnalyticsFactory.provideGAFabricAnalytics(singletonCImpl.applicationModule,
                                (FirebaseAnalytics) singletonCImpl.binding23Provider.get(),
                                (GoogleAnalyticsSender) singletonCImpl.binding24Provider.get());
                    // FirebaseAnalytics from the application context.
                    case 23:
                        return ApplicationModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(singletonCImpl.applicationModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // GoogleAnalyticsSender from the ApplicationModule context and AppConfig, so a
                    // first analytics request can also build AppConfig, PrefDefault and
                    // NetworkStateChecker.
                    case 24:
                        return ApplicationModule_ProvideGoogleAnalyticsSenderFactory.provideGoogleAnalyticsSender(singletonCImpl.applicationModule,
                                ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // Consumed only through multiConstValueRemoteDataSource().
                    case 25:
                        return RemoteModule_ProvidesMultiConstValueAPIsFactory.providesMultiConstValueAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 26:
                        return RemoteModule_ProvidesPostSlackBotAPIsFactory.providesPostSlackBotAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // A scoped data source. ServiceRepository reads it through binding27Provider
                    // instead of a helper method.
                    case 27:
                        return RemoteModule_ProvidesSendLogRemoteDataSourceFactory.providesSendLogRemoteDataSource(singletonCImpl.remoteModule,
                                (SendLogAPIs) singletonCImpl.binding28Provider.get(),
                                (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
                    case 28:
                        return RemoteModule_ProvidesSendLogAPIsFactory.providesSendLogAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // Scoped like case 27, and built from the ServiceCheckAPIs in 30.
                    case 29:
                        return RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory.providesServiceCheckRemoteDataSource(singletonCImpl.remoteModule,
                                (ServiceCheckAPIs) singletonCImpl.binding30Provider.get(),
                                (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
                    case 30:
                        return RemoteModule_ProvideServiceCheckAPIsFactory.provideServiceCheckAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // Scoped like case 27, and built from the UpDownloadAPIs in 32.
                    case 31:
                        return RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory.providesUpDownloadRemoteDataSource(singletonCImpl.remoteModule,
                                (UpDownloadAPIs) singletonCImpl.binding32Provider.get(),
                                (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
                    case 32:
                        return RemoteModule_ProvideUpDownloadAPIsFactory.provideUpDownloadAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // AirbridgeInitializer from the wrapper in 34 only.
                    case 33:
                        return ApplicationModule_ProvideAirbridgeInitializerFactory.provideAirbridgeInitializer(singletonCImpl.applicationModule,
                                (AirbridgeWrapper) singletonCImpl.airbridgeWrapperProvider.get());
                    // AirbridgeWrapper from ResourceProvider and PrefDefault, the same inputs as
                    // the Amplitude wrapper.
                    case 34:
                        return ApplicationModule_ProvideAirbridgeWrapperFactory.provideAirbridgeWrapper(singletonCImpl.applicationModule,
                                (ResourceProvider) singletonCImpl.binding7Provider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // LoginSessionController from the ApplicationModule context, CookieController
                    // and PrefDefault.
                    case 35:
                        return ApplicationModule_ProvideLoginSessionControllerFactory.provideLoginSessionController(singletonCImpl.applicationModule,
                                ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule),
                                (CookieController) singletonCImpl.cookieControllerProvider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // SentryLog needs only PrefDefault.
                    case 36:
                        return ApplicationModule_ProvideSentryLogFactory.provideSentryLog(singletonCImpl.applicationModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // AppStatusLogger from PrefDefault, analytics, the AppLifecycle binding (38)
                    // and AppConfig.
                    case 37:
                        return ApplicationModule_ProvideAppStatusLoggerFactory.provideAppStatusLogger(singletonCImpl.applicationModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get(),
                                (AppLifecycle) singletonCImpl.binding38Provider.get(),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // The AppLifecycle binding from the application context, shared by the three
                    // status loggers.
                    case 38:
                        return ApplicationModule_ProvideAppLifecycleCallbacksFactory.provideAppLifecycleCallbacks(singletonCImpl.applicationModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // NotiCenterRepository from the DAO (40) and the API (42). Local and remote
                    // access go through one object.
                    case 39:
                        return RepositoryModule_ProvideNotiCenterRepositoryFactory.provideNotiCenterRepository(singletonCImpl.repositoryModule,
                                (NotiCenterDao) singletonCImpl.binding40Provider.get(),
                                (NotiCenterApis) singletonCImpl.binding42Provider.get());
                    case 40:
                        return LocalModule_ProvideNotiCenterDaoFactory.provideNotiCenterDao(singletonCImpl.localModule,
                                (NotiCenterDatabase) singletonCImpl.binding41Provider.get());
                    case 41:
                        return LocalModule_ProvideNotiCenterDatabaseFactory.provideNotiCenterDatabase(singletonCImpl.localModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    case 42:
                        return RemoteModule_ProvideNotiCenterApisFactory.provideNotiCenterApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // MessageLocalRepository sits on the chain 44, 45, 46 and has no network
                    // dependency.
                    case 43:
                        return RepositoryModule_ProvideMessengerLocalRepositoryFactory.provideMessengerLocalRepository(singletonCImpl.repositoryModule,
                                (MessageLocalDataSource) singletonCImpl.binding44Provider.get());
                    case 44:
                        return LocalModule_ProvideMessageLocalDataSourceFactory.provideMessageLocalDataSource(singletonCImpl.localModule,
                                (MessageDao) singletonCImpl.binding45Provider.get());
                    case 45:
                        return LocalModule_ProvideMessageDaoFactory.provideMessageDao(singletonCImpl.localModule,
                                (MessageDatabase) singletonCImpl.binding46Provider.get());
                    case 46:
                        return LocalModule_ProvideMessageDatabaseFactory.provideMessageDatabase(singletonCImpl.localModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // From here to 54, except 49 and 50, each case wraps the same
                    // ServiceRepository in a use case scoped to the component.
                    case 47:
                        return UseCaseModule_ProvideLogoutUseCaseProviderImplFactory.provideLogoutUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 48:
                        return UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory.provideServiceCheckUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    // PrefMessenger from PreferenceModule and the application context.
                    case 49:
                        return PreferenceModule_ProvideMessengerPreferenceFactory.provideMessengerPreference(singletonCImpl.preferenceModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // Const from PrefDefault alone.
                    case 50:
                        return ApplicationModule_ProvideConstFactory.provideConst(singletonCImpl.applicationModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    case 51:
                        return UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory.provideAutoLoginUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 52:
                        return UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory.provideLinkAccountUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 53:
                        return UseCaseModule_ProvideLoginUseCaseProviderImplFactory.provideLoginUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 54:
                        return UseCaseModule_ProvidePersistUseCaseProviderImplFactory.providePersistUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    // IntentProvider needs only the module, so it is cheap to request from widgets
                    // and receivers.
                    case 55:
                        return ApplicationModule_ProvideIntentProviderFactory.provideIntentProvider(singletonCImpl.applicationModule);
                    // MessengerRepository from MessengerAPIs (57), CommonAPIs (58) and
                    // PrefDefault.
                    case 56:
                        return RepositoryModule_ProvideMessengerRepositoryFactory.provideMessengerRepository(singletonCImpl.repositoryModule,
                                (MessengerAPIs) singletonCImpl.messengerAPIsProvider.get(),
                                (CommonAPIs) singletonCImpl.commonAPIsProvider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    case 57:
                        return RemoteModule_ProvideMessengerApisFactory.provideMessengerApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 58:
                        return RemoteModule_ProvideCommonApisFactory.provideCommonApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 59:
                        return RemoteModule_ProvidesLoginAPIsFactory.providesLoginAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 60:
                        return RemoteModule_ProvidesPushAPIsFactory.providesPushAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 61:
                        return RemoteModule_ProvidesPushScrapAPIsFactory.providesPushScrapAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 62:
                        return RemoteModule_ProvidesTpasLogAPIsFactory.providesTpasLogAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 63:
                        return RemoteModule_ProvideUpdateAPIsFactory.provideUpdateAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 64:
                        return RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory.providesWidgetQuickLinkInfoAPIs(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    case 65:
                        return UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory.provideWidgetCalendarUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 66:
                        return UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory.provideWidgetRecommendInfoUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 67:
                        return UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory.provideWidgetQuickMenuUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    // Same inputs as case 71 and similar to case 37 minus PrefDefault: analytics,
                    // AppLifecycle and AppConfig.
                    case 68:
                        return ApplicationModule_ProvideFostinyStatusLoggerFactory.provideFostinyStatusLogger(singletonCImpl.applicationModule,
                                (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get(),
                                (AppLifecycle) singletonCImpl.binding38Provider.get(),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // The only case that calls a constructor directly instead of a module factory.
                    case 69:
                        return new PhoneStateManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // FostinyRoomAudioManager from FostinyModule and the application context.
                    case 70:
                        return FostinyModule_ProvideFostinyRoomAudioManagerFactory.provideFostinyRoomAudioManager(singletonCImpl.fostinyModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // MentoringStatusLogger, built the same way as case 68.
                    case 71:
                        return ApplicationModule_ProvideMentoringStatusLoggerFactory.provideMentoringStatusLogger(singletonCImpl.applicationModule,
                                (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get(),
                                (AppLifecycle) singletonCImpl.binding38Provider.get(),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // PrefVersion from PreferenceModule and the application context.
                    case 72:
                        return PreferenceModule_ProvidePrefVersionFactory.providePrefVersion(singletonCImpl.preferenceModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // Cases 73 to 75 are scoped upload use cases over ServiceRepository, injected
                    // together into WebViewFragment.
                    case 73:
                        return UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory.provideAttachFileUploadUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 74:
                        return UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory.provideProfilePhotoUploadUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    case 75:
                        return UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory.provideResumePhotoUploadUseCaseProviderImpl(singletonCImpl.useCaseModule,
                                (ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
                    // The repository receives a data source made by a helper call; DoubleCheck
                    // keeps that one instance.
                    case 76:
                        return RepositoryModule_ProvideMentoringServiceRepositoryFactory.provideMentoringServiceRepository(singletonCImpl.repositoryModule,
                                singletonCImpl.mentoringRemoteDataSource());
                    case 77:
                        return RemoteModule_ProvideMentoringServiceApisFactory.provideMentoringServiceApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // MessengerManager from SocketManager (79), MessengerCommonRepository (80) and
                    // PrefDefault.
                    case 78:
                        return MessengerModule_ProvideMessageManagerFactory.provideMessageManager(singletonCImpl.messengerModule,
                                (SocketManager) singletonCImpl.binding79Provider.get(),
                                (MessengerCommonRepository) singletonCImpl.binding80Provider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // SocketManager from the ApplicationModule context and AppConfig.
                    case 79:
                        return MessengerModule_ProvideSocketManagerFactory.provideSocketManager(singletonCImpl.messengerModule,
                                ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // MessengerCommonRepository from CommonAPIs and PrefDefault.
                    case 80:
                        return RepositoryModule_ProvideMessengerCommonRepositoryFactory.provideMessengerCommonRepository(singletonCImpl.repositoryModule,
                                (CommonAPIs) singletonCImpl.commonAPIsProvider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // ChatRoomRepository from ChatRoomApis (82), CommonAPIs and PrefDefault.
                    case 81:
                        return RepositoryModule_ProvideChatRoomRepositoryFactory.provideChatRoomRepository(singletonCImpl.repositoryModule,
                                (ChatRoomApis) singletonCImpl.binding82Provider.get(),
                                (CommonAPIs) singletonCImpl.commonAPIsProvider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    case 82:
                        return RemoteModule_ProvideChatRoomApisFactory.provideChatRoomApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // MyPageRepository from ProfileAPIs (84) only.
                    case 83:
                        return RepositoryModule_ProvideMyPageRepositoryFactory.provideMyPageRepository(singletonCImpl.repositoryModule,
                                (ProfileAPIs) singletonCImpl.binding84Provider.get());
                    case 84:
                        return RemoteModule_ProvideProfileApisFactory.provideProfileApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // DeclareRepository, built like ChatRoomRepository: a dedicated API (86),
                    // CommonAPIs and PrefDefault.
                    case 85:
                        return RepositoryModule_ProvideDeclareRepositoryFactory.provideDeclareRepository(singletonCImpl.repositoryModule,
                                (DeclareApis) singletonCImpl.binding86Provider.get(),
                                (CommonAPIs) singletonCImpl.commonAPIsProvider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    case 86:
                        return RemoteModule_ProvideDeclareApisFactory.provideDeclareApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // FostinyServiceRepository over a data source built once here.
                    case 87:
                        return RepositoryModule_ProvideFostinyServiceRepositoryFactory.provideFostinyServiceRepository(singletonCImpl.repositoryModule,
                                singletonCImpl.fostinyRemoteDataSource());
                    case 88:
                        return RemoteModule_ProvideFostinyServiceApisFactory.provideFostinyServiceApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // JanusRepository over a data source that mixes APIs from both Retrofit
                    // builds.
                    case 89:
                        return RepositoryModule_ProvideJanusRepositoryFactory.provideJanusRepository(singletonCImpl.repositoryModule,
                                singletonCImpl.janusRemoteDataSource());
                    case 90:
                        return RemoteModule_ProvideMentoringCommonApisFactory.provideMentoringCommonApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding12Provider.get());
                    // The one API created from the mentoring Retrofit (92) instead of the main
                    // one.
                    case 91:
                        return RemoteModule_ProvideIntroApisFactory.provideIntroApis(singletonCImpl.remoteModule,
                                (Retrofit) singletonCImpl.binding92Provider.get());
                    // The second Retrofit takes context, AppConfig, ActionLogger, ServiceChecker
                    // and PrefDefault. It shares no OkHttpClient or interceptors with case 12.
                    case 92:
                        return RemoteModule_ProvideRetrofitMentoringFactory.provideRetrofitMentoring(singletonCImpl.remoteModule,
                                ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule),
                                (AppConfig) singletonCImpl.appConfigProvider.get(),
                                (ActionLogger) singletonCImpl.actionLoggerProvider.get(),
                                (ServiceChecker) singletonCImpl.binding17Provider.get(),
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get());
                    // PrefNotificationCenter from the application context.
                    case 93:
                        return ApplicationModule_ProvidePrefNotificationCenterFactory.providePrefNotificationCenter(singletonCImpl.applicationModule,
                                ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // FostinyAudioWebSocketChannel from PrefDefault and AppConfig.
                    case 94:
                        return FostinyModule_ProvideFostinyAudioWebSocketChannelFactory.provideFostinyAudioWebSocketChannel(singletonCImpl.fostinyModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // AudioWebSocketChannel, built like case 94 but from ApplicationModule.
                    case 95:
                        return ApplicationModule_ProvideAudioWebSocketChannelFactory.provideAudioWebSocketChannel(singletonCImpl.applicationModule,
                                (PrefDefault) singletonCImpl.prefDefaultProvider.get(),
                                (AppConfig) singletonCImpl.appConfigProvider.get());
                    // Reached only for an unknown id. Every id installed in initialize, 0 to 95,
                    // has a case, so this fires only if a provider is created with a new id and no
                    // matching case.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
  }

  /**
   * Component for one Android Service instance. It keeps no scoped state of its own: every member
   * comes from the singleton's cached providers or from small use cases built per injection.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    /**
     * Self reference kept like the other components; no method here reads it.
     */
    private final ServiceCImpl serviceCImpl = this;

    /**
     * Every injected singleton is read through this reference, so services and activities share
     * the same instances.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Sets eleven members. Nine come from singleton providers, and TpasReceptUseCase and
     * AppDataTransferUseCase are built new for this service instance.
     */
    private FCMMessagingService injectFCMMessagingMembers(FCMMessagingService instance) {
      FCMMessagingService_MembersInjector.injectNotiCenterRepository(instance, (NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get());
      FCMMessagingService_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FCMMessagingService_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      FCMMessagingService_MembersInjector.injectSentryLog(instance, (SentryLog) singletonCImpl.sentryLogProvider.get());
      FCMMessagingService_MembersInjector.injectAppStatusLogger(instance, (AppStatusLogger) singletonCImpl.appStatusLoggerProvider.get());
      FCMMessagingService_MembersInjector.injectAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      FCMMessagingService_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      // New per injection, but it wraps the shared ServiceRepository, so only the thin use case
      // object differs between services.
      FCMMessagingService_MembersInjector.injectTpasReceptUseCase(instance, createTpasReceptUseCase());
      FCMMessagingService_MembersInjector.injectAppDataTransferUseCase(instance, createAppDataTransferUseCase());
      FCMMessagingService_MembersInjector.injectPrefMessenger(instance, (PrefMessenger) singletonCImpl.prefMessengerProvider.get());
      FCMMessagingService_MembersInjector.injectResourceProvider(instance, (ResourceProvider) singletonCImpl.binding7Provider.get());
      return instance;
    }

    /**
     * The channel is singleton-scoped, so a restarted AudioService receives the same
     * AudioWebSocketChannel object as the previous instance.
     */
    private AudioService injectAudioMembers(AudioService instance) {
      AudioService_MembersInjector.injectMWebSocketChannel(instance, (AudioWebSocketChannel) singletonCImpl.binding95Provider.get());
      return instance;
    }

    /**
     * Same as above for the fostiny channel (94).
     */
    private FostinyAudioService injectFostinyAudioMembers(FostinyAudioService instance) {
      FostinyAudioService_MembersInjector.injectMWebSocketChannel(instance, (FostinyAudioWebSocketChannel) singletonCImpl.binding94Provider.get());
      return instance;
    }

    /**
     * Same construction as ViewModelCImpl's method of the same name. Each call gives a new use
     * case over the one repository.
     */
    private AppDataTransferUseCase createAppDataTransferUseCase() {
      return new AppDataTransferUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private TpasReceptUseCase createTpasReceptUseCase() {
      return new TpasReceptUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    /**
     * Created by ServiceCBuilder after it has checked that a Service was supplied.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Interface entry for FCMMessagingService, delegating to injectFCMMessagingMembers.
     */
    @Override
    public void injectFCMMessagingService(FCMMessagingService fcmMessagingService) {
      injectFCMMessagingMembers(fcmMessagingService);
    }

    @Override
    public void injectAudioService(AudioService audioService) {
      injectAudioMembers(audioService);
    }

    @Override
    public void injectFostinyAudioService(FostinyAudioService fostinyAudioService) {
      injectFostinyAudioMembers(fostinyAudioService);
    }
  }

  /**
   * Component that sits between the singleton and each ActivityCImpl or ViewModelCImpl. Its only
   * binding is ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so one ActivityRetainedLifecycle is kept per instance of this
     * component.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    /**
     * Created only by ActivityRetainedCBuilder.build(), which requires a SavedStateHandleHolder.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Installs the single lifecycle provider with id 0 and builds nothing yet.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Returns a new builder per call. Each ActivityCImpl it builds shares this retained component
     * and the singleton.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle. The first call asks the library factory for it.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider for this scope, built like the singleton's SwitchingProvider.
     */
    private static final class ActivityRetainedLifecycleProvider implements Provider<ActivityRetainedLifecycle> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      ActivityRetainedLifecycleProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      /**
       * Only id 0 is valid; any other id throws AssertionError.
       */
      @Override
      public ActivityRetainedLifecycle get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The library factory method takes no arguments.
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View model scope component. It exposes one provider field per view model, and static access
   * methods that let outside code obtain use cases that are built new on every call.
   *
   * Component for the view models of one screen: each instance holds one SavedStateHandle and
   * builds the use cases those view models need, taking shared repositories and preferences from
   * the singleton component.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * The handle given to ViewModelCBuilder. Among the view models built here, only
     * MessengerViewModel (case 11) receives it.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Source of every shared repository, preference and logger that the use cases below wrap.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Passed into each ViewModelSwitchingProvider, though the cases below read only the singleton
     * and this component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to each ViewModelSwitchingProvider, so a provider can call back into
     * the access methods below.
     *
     * Kept as a field so inner providers can hold this component without capturing the
     * constructor's this.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The fifteen provider fields from here down are plain ViewModelSwitchingProvider objects
     * without DoubleCheck. Each get() constructs a new view model.
     */
    private Provider audioPreviewViewModelProvider;

    private Provider audioRoomViewModelProvider;

    private Provider chatRoomViewModelProvider;

    private Provider companyProfileViewModelProvider;

    private Provider declareViewModelProvider;

    private Provider devViewModelProvider;

    private Provider fostinyAudioPreviewViewModelProvider;

    private Provider fostinyAudioRoomViewModelProvider;

    private Provider fostinyJanusViewModelProvider;

    private Provider janusViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider messengerViewModelProvider;

    private Provider notiCenterViewModelProvider;

    private Provider profileViewModelProvider;

    private Provider searchViewModelProvider;

    /**
     * Static bridges used by ViewModelSwitchingProvider. This one returns the stored handle; the
     * access methods after it build a new use case on every call.
     */
    static SavedStateHandle accessSavedStateHandle(ViewModelCImpl viewModel) {
      return viewModel.savedStateHandle;
    }

    /**
     * New MyFavorCompanyUseCase per call, over the shared ServiceRepository.
     */
    static MyFavorCompanyUseCase accessMyFavorCompanyUseCase(ViewModelCImpl viewModel) {
      return viewModel.createMyFavorCompanyUseCase();
    }

    static MyScrapUseCase accessMyScrapUseCase(ViewModelCImpl viewModel) {
      return viewModel.createMyScrapUseCase();
    }

    /**
     * PostProfileBookmark goes through ChatRoomRepository (81), not MessengerRepository.
     */
    static PostProfileBookmark accessPostProfileBookmark(ViewModelCImpl viewModel) {
      return viewModel.createPostProfileBookmark();
    }

    static PostPushReceiveStatusUseCase accessPostPushReceiveStatusUseCase(ViewModelCImpl viewModel) {
      return viewModel.createPostPushReceiveStatusUseCase();
    }

    static PostSlackUseCase accessPostSlackUseCase(ViewModelCImpl viewModel) {
      return viewModel.createPostSlackUseCase();
    }

    static PostTerm accessPostTerm(ViewModelCImpl viewModel) {
      return viewModel.createPostTerm();
    }

    static SearchLastReadMessageNo accessSearchLastReadMessageNo(ViewModelCImpl viewModel) {
      return viewModel.createSearchLastReadMessageNo();
    }

    static SearchLocalMessageCount accessSearchLocalMessageCount(ViewModelCImpl viewModel) {
      return viewModel.createSearchLocalMessageCount();
    }

    static SearchRecentMessage accessSearchRecentMessage(ViewModelCImpl viewModel) {
      return viewModel.createSearchRecentMessage();
    }

    /**
     * SendPushToCounselor is one of nine fostiny use cases built on FostinyServiceRepository (87)
     * plus PrefDefault.
     */
    static SendPushToCounselor accessSendPushToCounselor(ViewModelCImpl viewModel) {
      return viewModel.createSendPushToCounselor();
    }

    static SentryConstUseCase accessSentryConstUseCase(ViewModelCImpl viewModel) {
      return viewModel.createSentryConstUseCase();
    }

    static SetAppInitUseCase accessSetAppInitUseCase(ViewModelCImpl viewModel) {
      return viewModel.createSetAppInitUseCase();
    }

    /**
     * Mentoring version; the next method returns the fostiny class with the same simple name.
     */
    static SetAudioBreakAway accessSetAudioBreakAway(ViewModelCImpl viewModel) {
      return viewModel.createSetAudioBreakAway();
    }

    /**
     * Fostiny version of SetAudioBreakAway, named with a Fostiny prefix so the two access methods
     * can coexist.
     */
    static kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway accessFostinySetAudioBreakAway(ViewModelCImpl viewModel) {
      return viewModel.createFostinySetAudioBreakAway();
    }

    static SetAudioBreakAwayPayLater accessSetAudioBreakAwayPayLater(ViewModelCImpl viewModel) {
      return viewModel.createSetAudioBreakAwayPayLater();
    }

    static SetInsertLog accessSetInsertLog(ViewModelCImpl viewModel) {
      return viewModel.createSetInsertLog();
    }

    static SetMemberInfo accessSetMemberInfo(ViewModelCImpl viewModel) {
      return viewModel.createSetMemberInfo();
    }

    /**
     * Fostiny SetMemberInfo, distinct from the mentoring one above.
     */
    static kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo accessFostinySetMemberInfo(ViewModelCImpl viewModel) {
      return viewModel.createFostinySetMemberInfo();
    }

    static SetMemberInfoPayLater accessSetMemberInfoPayLater(ViewModelCImpl viewModel) {
      return viewModel.createSetMemberInfoPayLater();
    }

    static SetMemoInfo accessSetMemoInfo(ViewModelCImpl viewModel) {
      return viewModel.createSetMemoInfo();
    }

    static SetPreRoomInfo accessSetPreRoomInfo(ViewModelCImpl viewModel) {
      return viewModel.createSetPreRoomInfo();
    }

    static SetProfile accessSetProfile(ViewModelCImpl viewModel) {
      return viewModel.createSetProfile();
    }

    static SetTestChangePayAndMethod accessSetTestChangePayAndMethod(ViewModelCImpl viewModel) {
      return viewModel.createSetTestChangePayAndMethod();
    }

    static SetTimeUpdate accessSetTimeUpdate(ViewModelCImpl viewModel) {
      return viewModel.createSetTimeUpdate();
    }

    /**
     * Fostiny SetTimeUpdate, distinct from the mentoring SetTimeUpdate.
     */
    static kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate accessFostinySetTimeUpdate(ViewModelCImpl viewModel) {
      return viewModel.createFostinySetTimeUpdate();
    }

    static SetTimeUpdatePayLater accessSetTimeUpdatePayLater(ViewModelCImpl viewModel) {
      return viewModel.createSetTimeUpdatePayLater();
    }

    static TpasInflowUseCase accessTpasInflowUseCase(ViewModelCImpl viewModel) {
      return viewModel.createTpasInflowUseCase();
    }

    static AddTestDeviceTokenUseCase accessAddTestDeviceTokenUseCase(ViewModelCImpl viewModel) {
      return viewModel.createAddTestDeviceTokenUseCase();
    }

    static UpdateCheckRead accessUpdateCheckRead(ViewModelCImpl viewModel) {
      return viewModel.createUpdateCheckRead();
    }

    /**
     * Each call gives a new AppDataTransferUseCase. MainViewModel gets one per view model
     * instance.
     */
    static AppDataTransferUseCase accessAppDataTransferUseCase(ViewModelCImpl viewModel) {
      return viewModel.createAppDataTransferUseCase();
    }

    static UpdateReadAllUseCase accessUpdateReadAllUseCase(ViewModelCImpl viewModel) {
      return viewModel.createUpdateReadAllUseCase();
    }

    static BlockMember accessBlockMember(ViewModelCImpl viewModel) {
      return viewModel.createBlockMember();
    }

    static UpdateReadUseCase accessUpdateReadUseCase(ViewModelCImpl viewModel) {
      return viewModel.createUpdateReadUseCase();
    }

    static ConstValueUseCase accessConstValueUseCase(ViewModelCImpl viewModel) {
      return viewModel.createConstValueUseCase();
    }

    static CreateRoom accessCreateRoom(ViewModelCImpl viewModel) {
      return viewModel.createCreateRoom();
    }

    static DeleteMessages accessDeleteMessages(ViewModelCImpl viewModel) {
      return viewModel.createDeleteMessages();
    }

    static DeleteUseCase accessDeleteUseCase(ViewModelCImpl viewModel) {
      return viewModel.createDeleteUseCase();
    }

    /**
     * Returns the mentoring GetAudioChatInfo. The fostiny class of the same name comes from
     * getFostinyGetAudioChatInfo.
     */
    static GetAudioChatInfo accessGetAudioChatInfo(ViewModelCImpl viewModel) {
      return viewModel.createMentoringAudioChatInfo();
    }

    /**
     * Like the other local message use cases, it wraps the shared MessageLocalRepository and is
     * rebuilt on every call.
     */
    private InsertMessages createInsertMessages() {
      return new InsertMessages((MessageLocalRepository) singletonCImpl.messageLocalRepositoryProvider.get());
    }

    private UpdateCheckRead createUpdateCheckRead() {
      return new UpdateCheckRead((MessageLocalRepository) singletonCImpl.messageLocalRepositoryProvider.get());
    }

    private SearchRecentMessage createSearchRecentMessage() {
      return new SearchRecentMessage((MessageLocalRepository) singletonCImpl.messageLocalRepositoryProvider.get());
    }

    private SearchLocalMessageCount createSearchLocalMessageCount() {
      return new SearchLocalMessageCount((MessageLocalRepository) singletonCImpl.messageLocalRepositoryProvider.get());
    }

    private SearchLastReadMessageNo createSearchLastReadMessageNo() {
      return new SearchLastReadMessageNo((MessageLocalRepository) singletonCImpl.messageLocalRepositoryProvider.get());
    }

    private MyFavorCompanyUseCase createMyFavorCompanyUseCase() {
      return new MyFavorCompanyUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private MyScrapUseCase createMyScrapUseCase() {
      return new MyScrapUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    /**
     * Uses the ChatRoomRepository cached under binding81Provider.
     */
    private PostProfileBookmark createPostProfileBookmark() {
      return new PostProfileBookmark((ChatRoomRepository) singletonCImpl.binding81Provider.get());
    }

    private IntroImageDownloadUseCase createIntroImageDownloadUseCase() {
      return new IntroImageDownloadUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private PostPushReceiveStatusUseCase createPostPushReceiveStatusUseCase() {
      return new PostPushReceiveStatusUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private PostSlackUseCase createPostSlackUseCase() {
      return new PostSlackUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private PostTerm createPostTerm() {
      return new PostTerm((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get());
    }

    private SentryConstUseCase createSentryConstUseCase() {
      return new SentryConstUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private SetAppInitUseCase createSetAppInitUseCase() {
      return new SetAppInitUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    /**
     * Takes the fostiny repository and PrefDefault. Every fostiny use case in this class has the
     * same two-argument shape.
     */
    private SendPushToCounselor createSendPushToCounselor() {
      return new SendPushToCounselor((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    /**
     * Mentoring use cases take MentoringServiceRepository (76) and PrefDefault instead.
     */
    private SetAudioBreakAway createSetAudioBreakAway() {
      return new SetAudioBreakAway((MentoringServiceRepository) singletonCImpl.binding76Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    /**
     * Same shape as the mentoring method above, but on the fostiny repository (87).
     */
    private kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway createFostinySetAudioBreakAway() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetAudioBreakAwayPayLater createSetAudioBreakAwayPayLater() {
      return new SetAudioBreakAwayPayLater((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetInsertLog createSetInsertLog() {
      return new SetInsertLog((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetMemberInfo createSetMemberInfo() {
      return new SetMemberInfo((MentoringServiceRepository) singletonCImpl.binding76Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo createFostinySetMemberInfo() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetMemberInfoPayLater createSetMemberInfoPayLater() {
      return new SetMemberInfoPayLater((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetMemoInfo createSetMemoInfo() {
      return new SetMemoInfo((MentoringServiceRepository) singletonCImpl.binding76Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetPreRoomInfo createSetPreRoomInfo() {
      return new SetPreRoomInfo((MentoringServiceRepository) singletonCImpl.binding76Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetProfile createSetProfile() {
      return new SetProfile((MyPageRepository) singletonCImpl.binding83Provider.get());
    }

    private SetTestChangePayAndMethod createSetTestChangePayAndMethod() {
      return new SetTestChangePayAndMethod((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetTimeUpdate createSetTimeUpdate() {
      return new SetTimeUpdate((MentoringServiceRepository) singletonCImpl.binding76Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate createFostinySetTimeUpdate() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private SetTimeUpdatePayLater createSetTimeUpdatePayLater() {
      return new SetTimeUpdatePayLater((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private AddTestDeviceTokenUseCase createAddTestDeviceTokenUseCase() {
      return new AddTestDeviceTokenUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private AppDataTransferUseCase createAppDataTransferUseCase() {
      return new AppDataTransferUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private BlockMember createBlockMember() {
      return new BlockMember((MyPageRepository) singletonCImpl.binding83Provider.get());
    }

    private ConstValueUseCase createConstValueUseCase() {
      return new ConstValueUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    private TpasInflowUseCase createTpasInflowUseCase() {
      return new TpasInflowUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    /**
     * CreateRoom and JoinRoom both use the JanusRepository (89) and PrefDefault; the mentoring and
     * fostiny Janus view models share them.
     */
    private CreateRoom createCreateRoom() {
      return new CreateRoom((JanusRepository) singletonCImpl.binding89Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    /**
     * New JoinRoom per call over the shared JanusRepository.
     */
    private JoinRoom createJoinRoom() {
      return new JoinRoom((JanusRepository) singletonCImpl.binding89Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private UpdateReadUseCase createUpdateReadUseCase() {
      return new UpdateReadUseCase((NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get());
    }

    private UpdateReadAllUseCase createUpdateReadAllUseCase() {
      return new UpdateReadAllUseCase((NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get());
    }

    /**
     * Installs fifteen providers with ids 0 to 14. The ViewModelLifecycle argument is not stored
     * by this component.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider keeps this component, so a view model built later still reads the same
      // SavedStateHandle and singleton.
      this.audioPreviewViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.audioRoomViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.chatRoomViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.companyProfileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.declareViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.devViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.fostinyAudioPreviewViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fostinyAudioRoomViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.fostinyJanusViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.janusViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.mainViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.messengerViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.notiCenterViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.profileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      // The last index, 14, belongs to the search view model. Adding a view model means adding a
      // field, taking the next free index and adding a matching line here.
      this.searchViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }

    /**
     * Built by ViewModelCBuilder.build() after both required inputs were checked. One instance
     * serves one SavedStateHandle.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize fills the view model provider fields, so it must run after singletonCImpl and
      // activityRetainedCImpl are set; the providers it creates read those fields when first used.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Static bridge like the access methods above but named get...; it also returns a new use case
     * on each call.
     */
    static kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo getFostinyGetAudioChatInfo(
        ViewModelCImpl component) {
      return component.createFostinyAudioChatInfo();
    }

    static GetBlackList getGetBlackList(ViewModelCImpl component) {
      return component.createBlackList();
    }

    static GetChatRoomWithHiringSpecSeq getGetChatRoomWithHiringSpecSeq(ViewModelCImpl component) {
      return component.createChatRoomWithHiringSpecSeq();
    }

    static GetChatRoomWithRoomNo getGetChatRoomWithRoomNo(ViewModelCImpl component) {
      return component.createChatRoomWithRoomNo();
    }

    static GetLastMessage getGetLastMessage(ViewModelCImpl component) {
      return component.createLastMessage();
    }

    static GetMemberProfile getGetMemberProfile(ViewModelCImpl component) {
      return component.createMemberProfile();
    }

    static GetMessage getGetMessage(ViewModelCImpl component) {
      return component.createMessage();
    }

    static GetMessengerRoom getGetMessengerRoom(ViewModelCImpl component) {
      return component.createMessengerRoom();
    }

    static GetMyProfileInfo getGetMyProfileInfo(ViewModelCImpl component) {
      return component.createMyProfileInfo();
    }

    static GetNotiCenterDataUseCase getGetNotiCenterDataUseCase(ViewModelCImpl component) {
      return component.createNotiCenterData();
    }

    static GetNotiCenterListUseCase getGetNotiCenterListUseCase(ViewModelCImpl component) {
      return component.createNotiCenterList();
    }

    static GetSearchMessengerRoom getGetSearchMessengerRoom(ViewModelCImpl component) {
      return component.createSearchMessengerRoom();
    }

    static GetSuggestHistory getGetSuggestHistory(ViewModelCImpl component) {
      return component.createSuggestHistory();
    }

    static HideRoom getHideRoom(ViewModelCImpl component) {
      return component.createHideRoom();
    }

    /**
     * Despite the get prefix, each call returns a new InsertMessages.
     */
    static InsertMessages getInsertMessages(ViewModelCImpl component) {
      return component.createInsertMessages();
    }

    static IntroImageDownloadUseCase getIntroImageDownloadUseCase(ViewModelCImpl component) {
      return component.createIntroImageDownloadUseCase();
    }

    /**
     * New JoinRoom per call, used by both Janus view models.
     */
    static JoinRoom getJoinRoom(ViewModelCImpl component) {
      return component.createJoinRoom();
    }

    private GetBlackList createBlackList() {
      return new GetBlackList((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get());
    }

    private GetChatRoomWithHiringSpecSeq createChatRoomWithHiringSpecSeq() {
      return new GetChatRoomWithHiringSpecSeq((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get());
    }

    private GetChatRoomWithRoomNo createChatRoomWithRoomNo() {
      return new GetChatRoomWithRoomNo((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get());
    }

    private kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo createFostinyAudioChatInfo() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo((FostinyServiceRepository) singletonCImpl.binding87Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private GetLastMessage createLastMessage() {
      return new GetLastMessage((ChatRoomRepository) singletonCImpl.binding81Provider.get());
    }

    private GetAudioChatInfo createMentoringAudioChatInfo() {
      return new GetAudioChatInfo((MentoringServiceRepository) singletonCImpl.binding76Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get());
    }

    private GetMemberProfile createMemberProfile() {
      return new GetMemberProfile((MyPageRepository) singletonCImpl.binding83Provider.get());
    }

    private GetMessage createMessage() {
      return new GetMessage((ChatRoomRepository) singletonCImpl.binding81Provider.get());
    }

    private GetMessengerRoom createMessengerRoom() {
      return new GetMessengerRoom((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get());
    }

    private GetMyProfileInfo createMyProfileInfo() {
      return new GetMyProfileInfo((MyPageRepository) singletonCImpl.binding83Provider.get());
    }

    /**
     * Takes PrefDefault first and the repository second, the reverse of most constructors here.
     */
    private GetNotiCenterDataUseCase createNotiCenterData() {
      return new GetNotiCenterDataUseCase((PrefDefault) singletonCImpl.prefDefaultProvider.get(), (NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get());
    }

    /**
     * The widest use case here, with six inputs: NotiCenterRepository, PrefNotificationCenter
     * (93), the ApplicationModule context, PrefDefault, ResourceProvider and AppConfig.
     */
    private GetNotiCenterListUseCase createNotiCenterList() {
      return new GetNotiCenterListUseCase((NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get(), (PrefNotificationCenter) singletonCImpl.binding93Provider.get(), ApplicationModule_ProvidesContextFactory.providesContext(singletonCImpl.applicationModule), (PrefDefault) singletonCImpl.prefDefaultProvider.get(), (ResourceProvider) singletonCImpl.binding7Provider.get(), (AppConfig) singletonCImpl.appConfigProvider.get());
    }

    private GetSearchMessengerRoom createSearchMessengerRoom() {
      return new GetSearchMessengerRoom((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get());
    }

    private GetSuggestHistory createSuggestHistory() {
      return new GetSuggestHistory((MyPageRepository) singletonCImpl.binding83Provider.get());
    }

    private HideRoom createHideRoom() {
      return new HideRoom((ChatRoomRepository) singletonCImpl.binding81Provider.get());
    }

    private DeleteMessages createDeleteMessages() {
      return new DeleteMessages((MessageLocalRepository) singletonCImpl.messageLocalRepositoryProvider.get());
    }

    private DeleteUseCase createDeleteUseCase() {
      return new DeleteUseCase((NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get());
    }

    /**
     * Returns an empty map, so no view model in this component is set up for assisted creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * Builds a new map on every call, but its values are the provider fields from initialize, so
     * repeated calls hand out the same providers.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Fifteen puts match builderWithExpectedSize(15). Keys are class-name strings from
      // LazyClassKeyProvider and must equal the real class names, or lookups for that view model
      // find nothing.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(15).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_mentoring_AudioPreviewViewModel, audioPreviewViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_mentoring_AudioRoomViewModel, audioRoomViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_ui_messenger_chatroom_ChatRoomViewModel, chatRoomViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_profile_CompanyProfileViewModel, companyProfileViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_chatroom_declare_DeclareViewModel, declareViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_ui_devset_DevViewModel, devViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_fostiny_FostinyAudioPreviewViewModel, fostinyAudioPreviewViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_fostiny_FostinyAudioRoomViewModel, fostinyAudioRoomViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_fostiny_FostinyJanusViewModel, fostinyJanusViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_mentoring_JanusViewModel, janusViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_ui_main_MainViewModel, mainViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_MessengerViewModel, messengerViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_notice_NotiCenterViewModel, notiCenterViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_profile_ProfileViewModel, profileViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_search_SearchViewModel, searchViewModelProvider).build());
    }

    /**
     * One class serves all fifteen view models; the id chooses which constructor runs.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      ViewModelSwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new view model on every call, and any use cases it needs are new too. Shared
       * repositories, preferences and managers come from the singleton.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Mentoring audio preview: GetAudioChatInfo and SetPreRoomInfo, both on repository 76.
          case 0: // kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel 
          return (T) new AudioPreviewViewModel(ViewModelCImpl.accessGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.accessSetPreRoomInfo(viewModelCImpl));

          // Six mentoring use cases, each new and each on repository 76 with PrefDefault.
          case 1: // kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel 
          return (T) new AudioRoomViewModel(ViewModelCImpl.accessGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.accessSetAudioBreakAway(viewModelCImpl), ViewModelCImpl.accessSetMemberInfo(viewModelCImpl), ViewModelCImpl.accessSetMemoInfo(viewModelCImpl), ViewModelCImpl.accessSetTimeUpdate(viewModelCImpl), ViewModelCImpl.accessSetPreRoomInfo(viewModelCImpl));

          // Fifteen arguments: MessengerManager and both preference objects are shared, and the
          // other twelve are use cases built for this view model.
          case 2: // kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel 
          return (T) new ChatRoomViewModel((MessengerManager) singletonCImpl.binding78Provider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get(), (PrefMessenger) singletonCImpl.prefMessengerProvider.get(), ViewModelCImpl.getInsertMessages(viewModelCImpl), ViewModelCImpl.accessDeleteMessages(viewModelCImpl), ViewModelCImpl.accessUpdateCheckRead(viewModelCImpl), ViewModelCImpl.accessSearchLocalMessageCount(viewModelCImpl), ViewModelCImpl.accessSearchLastReadMessageNo(viewModelCImpl), ViewModelCImpl.accessSearchRecentMessage(viewModelCImpl), ViewModelCImpl.getGetMessage(viewModelCImpl), ViewModelCImpl.getGetLastMessage(viewModelCImpl), ViewModelCImpl.accessPostProfileBookmark(viewModelCImpl), ViewModelCImpl.getHideRoom(viewModelCImpl), ViewModelCImpl.accessBlockMember(viewModelCImpl), ViewModelCImpl.getGetSuggestHistory(viewModelCImpl));

          // Three MyPageRepository use cases: block, suggest history and member profile.
          case 3: // kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel 
          return (T) new CompanyProfileViewModel(ViewModelCImpl.accessBlockMember(viewModelCImpl), ViewModelCImpl.getGetSuggestHistory(viewModelCImpl), ViewModelCImpl.getGetMemberProfile(viewModelCImpl));

          // Takes the repository directly instead of a use case.
          case 4: // kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel 
          return (T) new DeclareViewModel((DeclareRepository) singletonCImpl.binding85Provider.get());

          // Only one dependency: AddTestDeviceTokenUseCase.
          case 5: // kr.co.talrera.brandapp.ui.devset.DevViewModel 
          return (T) new DevViewModel(ViewModelCImpl.accessAddTestDeviceTokenUseCase(viewModelCImpl));

          // Four fostiny use cases, all on repository 87.
          case 6: // kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel 
          return (T) new FostinyAudioPreviewViewModel(ViewModelCImpl.getFostinyGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.accessFostinySetMemberInfo(viewModelCImpl), ViewModelCImpl.accessSetMemberInfoPayLater(viewModelCImpl), ViewModelCImpl.accessSetTestChangePayAndMethod(viewModelCImpl));

          // Nine fostiny use cases, including the three PayLater variants and SetInsertLog, each
          // built new here.
          case 7: // kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel 
          return (T) new FostinyAudioRoomViewModel(ViewModelCImpl.getFostinyGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.accessFostinySetAudioBreakAway(viewModelCImpl), ViewModelCImpl.accessFostinySetMemberInfo(viewModelCImpl), ViewModelCImpl.accessFostinySetTimeUpdate(viewModelCImpl), ViewModelCImpl.accessSendPushToCounselor(viewModelCImpl), ViewModelCImpl.accessSetAudioBreakAwayPayLater(viewModelCImpl), ViewModelCImpl.accessSetMemberInfoPayLater(viewModelCImpl), ViewModelCImpl.accessSetTimeUpdatePayLater(viewModelCImpl), ViewModelCImpl.accessSetInsertLog(viewModelCImpl));

          // Same constructor shape as case 9, but for the fostiny package. Both share
          // JanusRepository through CreateRoom and JoinRoom.
          case 8: // kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel 
          return (T) new FostinyJanusViewModel((PrefDefault) singletonCImpl.prefDefaultProvider.get(), ViewModelCImpl.accessCreateRoom(viewModelCImpl), ViewModelCImpl.getJoinRoom(viewModelCImpl));

          // Mentoring Janus view model; its arguments match case 8.
          case 9: // kr.co.talrera.brandapp.feature.mentoring.JanusViewModel 
          return (T) new JanusViewModel((PrefDefault) singletonCImpl.prefDefaultProvider.get(), ViewModelCImpl.accessCreateRoom(viewModelCImpl), ViewModelCImpl.getJoinRoom(viewModelCImpl));

          // Eighteen arguments: eleven new use cases, UpdateUseCase among them, and seven
          // singletons (SentryLog, ActionLogger, PrefDefault, CookieController,
          // LoginSessionController, analytics and PrefVersion).
          case 10: // kr.co.talrera.brandapp.ui.main.MainViewModel 
          return (T) new MainViewModel(ViewModelCImpl.accessSetAppInitUseCase(viewModelCImpl), ViewModelCImpl.getIntroImageDownloadUseCase(viewModelCImpl), ViewModelCImpl.accessPostSlackUseCase(viewModelCImpl), ViewModelCImpl.accessSentryConstUseCase(viewModelCImpl), ViewModelCImpl.accessConstValueUseCase(viewModelCImpl), ViewModelCImpl.accessPostPushReceiveStatusUseCase(viewModelCImpl), ViewModelCImpl.accessMyFavorCompanyUseCase(viewModelCImpl), ViewModelCImpl.accessMyScrapUseCase(viewModelCImpl), ViewModelCImpl.accessTpasInflowUseCase(viewModelCImpl), singletonCImpl.getUpdateUseCase(), (SentryLog) singletonCImpl.sentryLogProvider.get(), (ActionLogger) singletonCImpl.actionLoggerProvider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get(), (CookieController) singletonCImpl.cookieControllerProvider.get(), (LoginSessionController) singletonCImpl.loginSessionControllerProvider.get(), (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get(), ViewModelCImpl.accessAppDataTransferUseCase(viewModelCImpl), (PrefVersion) singletonCImpl.binding72Provider.get());

          // The only view model here that takes the component's SavedStateHandle, passed last.
          case 11: // kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel 
          return (T) new MessengerViewModel((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get(), (ChatRoomRepository) singletonCImpl.binding81Provider.get(), (MessengerManager) singletonCImpl.binding78Provider.get(), ViewModelCImpl.getGetMessengerRoom(viewModelCImpl), ViewModelCImpl.accessPostProfileBookmark(viewModelCImpl), ViewModelCImpl.getHideRoom(viewModelCImpl), ViewModelCImpl.accessPostTerm(viewModelCImpl), ViewModelCImpl.getGetChatRoomWithRoomNo(viewModelCImpl), ViewModelCImpl.getGetChatRoomWithHiringSpecSeq(viewModelCImpl), ViewModelCImpl.getGetBlackList(viewModelCImpl), ViewModelCImpl.accessSavedStateHandle(viewModelCImpl));

          // NotiCenterRepository plus five NotiCenter use cases, all on that same repository.
          case 12: // kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel 
          return (T) new NotiCenterViewModel((NotiCenterRepository) singletonCImpl.notiCenterRepositoryProvider.get(), ViewModelCImpl.getGetNotiCenterListUseCase(viewModelCImpl), ViewModelCImpl.getGetNotiCenterDataUseCase(viewModelCImpl), ViewModelCImpl.accessUpdateReadUseCase(viewModelCImpl), ViewModelCImpl.accessUpdateReadAllUseCase(viewModelCImpl), ViewModelCImpl.accessDeleteUseCase(viewModelCImpl));

          // Two MyPageRepository use cases.
          case 13: // kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(ViewModelCImpl.getGetMyProfileInfo(viewModelCImpl), ViewModelCImpl.accessSetProfile(viewModelCImpl));

          // MessengerRepository, PrefDefault, analytics and a new GetSearchMessengerRoom.
          case 14: // kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel 
          return (T) new SearchViewModel((MessengerRepository) singletonCImpl.messengerRepositoryProvider.get(), (PrefDefault) singletonCImpl.prefDefaultProvider.get(), (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get(), ViewModelCImpl.getGetSearchMessengerRoom(viewModelCImpl));

          // Any id outside 0 to 14 throws; only those ids are installed in initialize.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Key strings for getHiltViewModelMap. Each must spell the fully qualified class name exactly,
     * because the map matches a class by its name.
     */
    private abstract static class LazyClassKeyProvider {
      static String kr_co_talrera_brandapp_feature_mentoring_AudioRoomViewModel = "kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel";

      static String kr_co_talrera_brandapp_feature_notice_NotiCenterViewModel = "kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel";

      static String kr_co_talrera_brandapp_feature_fostiny_FostinyJanusViewModel = "kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel";

      static String kr_co_talrera_brandapp_feature_messenger_ui_search_SearchViewModel = "kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel";

      static String kr_co_talrera_brandapp_feature_messenger_ui_chatroom_declare_DeclareViewModel = "kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel";

      static String kr_co_talrera_brandapp_feature_messenger_ui_profile_ProfileViewModel = "kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel";

      static String kr_co_talrera_brandapp_feature_messenger_ui_MessengerViewModel = "kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel";

      static String kr_co_talrera_brandapp_ui_devset_DevViewModel = "kr.co.talrera.brandapp.ui.devset.DevViewModel";

      static String kr_co_talrera_brandapp_feature_fostiny_FostinyAudioPreviewViewModel = "kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel";

      static String kr_co_talrera_brandapp_feature_mentoring_JanusViewModel = "kr.co.talrera.brandapp.feature.mentoring.JanusViewModel";

      static String kr_co_talrera_brandapp_feature_fostiny_FostinyAudioRoomViewModel = "kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel";

      static String kr_co_talrera_brandapp_ui_main_MainViewModel = "kr.co.talrera.brandapp.ui.main.MainViewModel";

      static String kr_co_talrera_brandapp_feature_mentoring_AudioPreviewViewModel = "kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel";

      static String kr_co_talrera_brandapp_ui_messenger_chatroom_ChatRoomViewModel = "kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel";

      static String kr_co_talrera_brandapp_feature_messenger_ui_profile_CompanyProfileViewModel = "kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel";
    }
  }

  /**
   * Component for one activity, used for field injection into activities; dependencies come from
   * the singleton component.
   *
   * Component created per Activity instance; each inject method below hands off to a private
   * helper that fills that Activity's members.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Left unset until initialize runs from the constructor; reading it earlier would give null.
     */
    // Supplies the exit ad popup injected into MainActivity
    private Provider obleRiaExitPopupProvider;

    /**
     * Passed to ExitPopupProvider and to FragmentCBuilder so that child objects point back to this
     * activity's component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * All activity members except the exit popup come from here, so every activity shares the
     * singletons.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Forwarded to the view model and fragment builders, which need it as a parent.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component was built for. ExitPopupProvider reads it through getActivity().
     */
    private final Activity activity;

    /**
     * Built only by ActivityCBuilder.build(), which checks that an Activity was supplied.
     */
    private ActivityCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
      this.singletonCImpl = singletonComponent;
      this.activityRetainedCImpl = activityRetainedComponent;
      this.activity = activityParam;

      // The popup provider reads the activity only at its first get(), by which time the final
      // activity field is set.
      initialize(activityParam);

    }

    /**
     * New per call. Each PushAgreeGuideDialogActivity injection gets its own use case over the
     * shared ServiceRepository.
     */
    private PushAgreeUseCase createPushAgreeUseCase() {
      return new PushAgreeUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    /**
     * Static accessor so ExitPopupProvider can read the private field without holding the activity
     * itself.
     */
    static Activity getActivity(ActivityCImpl component) {
      return component.activity;
    }

    /**
     * Same construction as ViewModelCImpl's createConstValueUseCase, here for SplashActivity.
     */
    private ConstValueUseCase createConstValueUseCase() {
      return new ConstValueUseCase((ServiceRepository) singletonCImpl.serviceRepositoryProvider.get());
    }

    /**
     * Wraps the popup provider in DoubleCheck. One exit popup is cached per ActivityCImpl, and a
     * new activity component gets a new popup.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.obleRiaExitPopupProvider = DoubleCheck.provider(new ExitPopupProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    /**
     * A new builder per call, wrapping a fingerprint manager obtained from the module on the same
     * call.
     */
    private FingerprintUiHelper.FingerprintUiHelperBuilder createFingerprintUiHelperBuilder() {
      return new FingerprintUiHelper.FingerprintUiHelperBuilder(ApplicationModule_ProvidesFingerprintManagerFactory.providesFingerprintManager(singletonCImpl.applicationModule));
    }

    /**
     * Two singleton members: PrefDefault and analytics.
     */
    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      SearchActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * Three singleton members; Const is read here for the first time if no earlier caller needed
     * it.
     */
    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      SettingActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      SettingActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      SettingActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * Gets a new ConstValueUseCase and the shared PrefVersion.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectConstValueUseCase(instance, createConstValueUseCase());
      SplashActivity_MembersInjector.injectPrefVersion(instance, (PrefVersion) singletonCImpl.binding72Provider.get());
      return instance;
    }

    /**
     * Six members, all singletons. AutoLoginUseCase and LoginSessionController are the same
     * objects WebViewFragment receives.
     */
    private TokenActivity injectTokenActivity2(TokenActivity instance) {
      TokenActivity_MembersInjector.injectLoginSessionController(instance, (LoginSessionController) singletonCImpl.loginSessionControllerProvider.get());
      TokenActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      TokenActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      TokenActivity_MembersInjector.injectAutoLoginUseCase(instance, (AutoLoginUseCase) singletonCImpl.autoLoginUseCaseProvider.get());
      TokenActivity_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      TokenActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * Four singleton members.
     */
    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      WebViewActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      WebViewActivity_MembersInjector.injectSentryLog(instance, (SentryLog) singletonCImpl.sentryLogProvider.get());
      WebViewActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * The fingerprint manager comes from a direct module call on each injection, not from a cached
     * provider.
     */
    private LockSettingActivity injectLockSettingActivity2(LockSettingActivity instance) {
      LockSettingActivity_MembersInjector.injectMFingerprintManager(instance, ApplicationModule_ProvidesFingerprintManagerFactory.providesFingerprintManager(singletonCImpl.applicationModule));
      LockSettingActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      LockSettingActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      LockSettingActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * Keystore, key generator, cipher and fingerprint manager are each requested from
     * ApplicationModule on this injection, and nothing here caches them. The fingerprint manager
     * is requested twice: once for the helper builder and once directly.
     */
    private PinLockActivity injectPinLockActivity2(PinLockActivity instance) {
      PinLockActivity_MembersInjector.injectMKeyStore(instance, ApplicationModule_ProvidesKeystoreFactory.providesKeystore(singletonCImpl.applicationModule));
      PinLockActivity_MembersInjector.injectMKeyGenerator(instance, ApplicationModule_ProvidesKeyGeneratorFactory.providesKeyGenerator(singletonCImpl.applicationModule));
      PinLockActivity_MembersInjector.injectMCipher(instance, ApplicationModule_ProvidesCipherFactory.providesCipher(singletonCImpl.applicationModule));
      PinLockActivity_MembersInjector.injectMFingerprintUiHelperBuilder(instance, createFingerprintUiHelperBuilder());
      PinLockActivity_MembersInjector.injectMFingerprintManager(instance, ApplicationModule_ProvidesFingerprintManagerFactory.providesFingerprintManager(singletonCImpl.applicationModule));
      PinLockActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    /**
     * PrefDefault plus a new PushAgreeUseCase.
     */
    private PushAgreeGuideDialogActivity injectPushAgreeGuideDialogActivity2(
        PushAgreeGuideDialogActivity instance) {
      PushAgreeGuideDialogActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      PushAgreeGuideDialogActivity_MembersInjector.injectPushAgreeUseCase(instance, createPushAgreeUseCase());
      return instance;
    }

    /**
     * Two singleton members.
     */
    private ReviewRequestActivity injectReviewRequestActivity2(ReviewRequestActivity instance) {
      ReviewRequestActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      ReviewRequestActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      return instance;
    }

    /**
     * Three singleton members.
     */
    private DevActivity injectDevActivity2(DevActivity instance) {
      DevActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      DevActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      DevActivity_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      return instance;
    }

    /**
     * Only PrefDefault.
     */
    private DevSubActivity injectDevSubActivity2(DevSubActivity instance) {
      DevSubActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    /**
     * Five singleton members.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      LoginActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      LoginActivity_MembersInjector.injectSentryLog(instance, (SentryLog) singletonCImpl.sentryLogProvider.get());
      LoginActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      LoginActivity_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      return instance;
    }

    /**
     * Only PrefDefault.
     */
    private PreNoticeDialogActivity injectPreNoticeDialogActivity2(PreNoticeDialogActivity instance) {
      PreNoticeDialogActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    /**
     * PrefDefault, AppConfig and the mentoring status logger, all singletons.
     */
    private AudioPreviewActivity injectAudioPreviewActivity2(AudioPreviewActivity instance) {
      AudioPreviewActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      AudioPreviewActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      AudioPreviewActivity_MembersInjector.injectMentoringStatusLogger(instance, (MentoringStatusLogger) singletonCImpl.mentoringStatusLoggerProvider.get());
      return instance;
    }

    /**
     * The member set here receives the shared AppConfig instance.
     */
    private MemoDialogActivity injectMemoDialogActivity2(MemoDialogActivity instance) {
      MemoDialogActivity_MembersInjector.injectAppConst(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    /**
     * Same three members as AudioPreviewActivity.
     */
    private AudioRoomActivity injectAudioRoomActivity2(AudioRoomActivity instance) {
      AudioRoomActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      AudioRoomActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      AudioRoomActivity_MembersInjector.injectMentoringStatusLogger(instance, (MentoringStatusLogger) singletonCImpl.mentoringStatusLoggerProvider.get());
      return instance;
    }

    /**
     * Nine members from the singleton plus the activity-scoped exit popup. The first get() of the
     * popup builds it for this activity.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNetworkStateChecker(instance, (NetworkStateChecker) singletonCImpl.networkStateCheckerProvider.get());
      MainActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      MainActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      MainActivity_MembersInjector.injectSentryLog(instance, (SentryLog) singletonCImpl.sentryLogProvider.get());
      MainActivity_MembersInjector.injectAppStatusLogger(instance, (AppStatusLogger) singletonCImpl.appStatusLoggerProvider.get());
      MainActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      MainActivity_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      MainActivity_MembersInjector.injectLoginSessionController(instance, (LoginSessionController) singletonCImpl.loginSessionControllerProvider.get());
      MainActivity_MembersInjector.injectPrefVersion(instance, (PrefVersion) singletonCImpl.binding72Provider.get());
      // Reads the component's own provider, not the singleton's, so each MainActivity component
      // gets a popup tied to its Activity.
      MainActivity_MembersInjector.injectExitAdsPopup(instance, (ObleRiaExitPopup) obleRiaExitPopupProvider.get());
      return instance;
    }

    /**
     * Four singletons: PrefDefault, AppConfig, the fostiny status logger and PhoneStateManager.
     */
    private FostinyAudioPreviewActivity injectFostinyAudioPreviewActivity2(
        FostinyAudioPreviewActivity instance) {
      FostinyAudioPreviewActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FostinyAudioPreviewActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      FostinyAudioPreviewActivity_MembersInjector.injectFostinyStatusLogger(instance, (FostinyStatusLogger) singletonCImpl.fostinyStatusLoggerProvider.get());
      FostinyAudioPreviewActivity_MembersInjector.injectPhoneStateManager(instance, (PhoneStateManager) singletonCImpl.phoneStateManagerProvider.get());
      return instance;
    }

    /**
     * Same four members as FostinyAudioPreviewActivity.
     */
    private FostinyCounsellerReceiveCallActivity injectFostinyCounsellerReceiveCallActivity2(
        FostinyCounsellerReceiveCallActivity instance) {
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectFostinyStatusLogger(instance, (FostinyStatusLogger) singletonCImpl.fostinyStatusLoggerProvider.get());
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectPhoneStateManager(instance, (PhoneStateManager) singletonCImpl.phoneStateManagerProvider.get());
      return instance;
    }

    /**
     * Adds FostinyRoomAudioManager (70) to the four members shared by the other fostiny
     * activities.
     */
    private FostinyAudioRoomActivity injectFostinyAudioRoomActivity2(FostinyAudioRoomActivity instance) {
      FostinyAudioRoomActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectFostinyStatusLogger(instance, (FostinyStatusLogger) singletonCImpl.fostinyStatusLoggerProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectFostinyRoomAudioManager(instance, (FostinyRoomAudioManager) singletonCImpl.binding70Provider.get());
      FostinyAudioRoomActivity_MembersInjector.injectPhoneStateManager(instance, (PhoneStateManager) singletonCImpl.phoneStateManagerProvider.get());
      return instance;
    }

    /**
     * Two singleton members.
     */
    private ChatRoomActivity injectChatRoomActivity2(ChatRoomActivity instance) {
      ChatRoomActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      ChatRoomActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    /**
     * The second member receives the shared AppConfig.
     */
    private MessengerActivity injectMessengerActivity2(MessengerActivity instance) {
      MessengerActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      MessengerActivity_MembersInjector.injectAppConst(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    /**
     * Analytics and PrefDefault.
     */
    private DeclareActivity injectDeclareActivity2(DeclareActivity instance) {
      DeclareActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      DeclareActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    /**
     * Only AppConfig.
     */
    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    /**
     * Only AppConfig.
     */
    private CompanyProfileActivity injectCompanyProfileActivity2(CompanyProfileActivity instance) {
      CompanyProfileActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    /**
     * AppConfig, analytics and IntentProvider.
     */
    private ScheduleActivity injectScheduleActivity2(ScheduleActivity instance) {
      ScheduleActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      ScheduleActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      ScheduleActivity_MembersInjector.injectIntentProvider(instance, (IntentProvider) singletonCImpl.intentProvider.get());
      return instance;
    }

    /**
     * PrefDefault, AppConfig and IntentProvider.
     */
    private NotiCenterActivity injectNotiCenterActivity2(NotiCenterActivity instance) {
      NotiCenterActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      NotiCenterActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      NotiCenterActivity_MembersInjector.injectIntentProvider(instance, (IntentProvider) singletonCImpl.intentProvider.get());
      return instance;
    }

    /**
     * A new builder per call. Fragments it builds reach the singleton, the retained component and
     * this activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Pairs the view model key map with a new ViewModelCBuilder. View models created through that
     * factory get a new ViewModelCImpl whose parents are this activity's retained component and
     * the singleton.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * A new builder per call, tied to the same parents as above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each Boolean comes from that class's KeyModule.provide(). The names must match those in
     * ViewModelCImpl's map, since a name listed here with no provider there has nothing to build
     * it.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Fifteen puts again match the expected size, but the keys come from ViewModelClassNames
      // instead of LazyClassKeyProvider, so both string sets must stay identical.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(15).put(ViewModelClassNames.audioPreviewViewModelName, Boolean.valueOf(AudioPreviewViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.audioRoomViewModelName, Boolean.valueOf(AudioRoomViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.chatRoomViewModelName, Boolean.valueOf(ChatRoomViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.companyProfileViewModelName, Boolean.valueOf(CompanyProfileViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.declareViewModelName, Boolean.valueOf(DeclareViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.devViewModelName, Boolean.valueOf(DevViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.fostinyAudioPreviewViewModelName, Boolean.valueOf(FostinyAudioPreviewViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.fostinyAudioRoomViewModelName, Boolean.valueOf(FostinyAudioRoomViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.fostinyJanusViewModelName, Boolean.valueOf(FostinyJanusViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.janusViewModelName, Boolean.valueOf(JanusViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.mainViewModelName, Boolean.valueOf(MainViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.messengerViewModelName, Boolean.valueOf(MessengerViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.notiCenterViewModelName, Boolean.valueOf(NotiCenterViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.profileViewModelName, Boolean.valueOf(ProfileViewModel_HiltModules.KeyModule.provide())).put(ViewModelClassNames.searchViewModelName, Boolean.valueOf(SearchViewModel_HiltModules.KeyModule.provide())).build());
    }

    /**
     * Overrides the ActivityC interface method. The private helper returns the instance only for
     * chaining, and the value is dropped here.
     */
    @Override
    public void injectAudioPreviewActivity(AudioPreviewActivity audioPreviewActivity) {
      injectAudioPreviewActivity2(audioPreviewActivity);
    }

    @Override
    public void injectAudioRoomActivity(AudioRoomActivity audioRoomActivity) {
      injectAudioRoomActivity2(audioRoomActivity);
    }

    @Override
    public void injectChatRoomActivity(ChatRoomActivity chatRoomActivity) {
      injectChatRoomActivity2(chatRoomActivity);
    }

    @Override
    public void injectCompanyProfileActivity(CompanyProfileActivity companyProfileActivity) {
      injectCompanyProfileActivity2(companyProfileActivity);
    }

    @Override
    public void injectDeclareActivity(DeclareActivity declareActivity) {
      injectDeclareActivity2(declareActivity);
    }

    @Override
    public void injectDevActivity(DevActivity devActivity) {
      injectDevActivity2(devActivity);
    }

    @Override
    public void injectDevSubActivity(DevSubActivity devSubActivity) {
      injectDevSubActivity2(devSubActivity);
    }

    @Override
    public void injectFostinyAudioPreviewActivity(
        FostinyAudioPreviewActivity fostinyAudioPreviewActivity) {
      injectFostinyAudioPreviewActivity2(fostinyAudioPreviewActivity);
    }

    @Override
    public void injectFostinyAudioRoomActivity(FostinyAudioRoomActivity fostinyAudioRoomActivity) {
      injectFostinyAudioRoomActivity2(fostinyAudioRoomActivity);
    }

    @Override
    public void injectFostinyCounsellerReceiveCallActivity(
        FostinyCounsellerReceiveCallActivity fostinyCounsellerReceiveCallActivity) {
      injectFostinyCounsellerReceiveCallActivity2(fostinyCounsellerReceiveCallActivity);
    }

    @Override
    public void injectLockSettingActivity(LockSettingActivity lockSettingActivity) {
      injectLockSettingActivity2(lockSettingActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    /**
     * MainActivity is the one activity whose injection also touches this component's scoped exit
     * popup.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectMemoDialogActivity(MemoDialogActivity memoDialogActivity) {
      injectMemoDialogActivity2(memoDialogActivity);
    }

    @Override
    public void injectMessengerActivity(MessengerActivity messengerActivity) {
      injectMessengerActivity2(messengerActivity);
    }

    @Override
    public void injectNotiCenterActivity(NotiCenterActivity notiCenterActivity) {
      injectNotiCenterActivity2(notiCenterActivity);
    }

    @Override
    public void injectPinLockActivity(PinLockActivity pinLockActivity) {
      injectPinLockActivity2(pinLockActivity);
    }

    @Override
    public void injectPreNoticeDialogActivity(PreNoticeDialogActivity preNoticeDialogActivity) {
      injectPreNoticeDialogActivity2(preNoticeDialogActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectPushAgreeGuideDialogActivity(
        PushAgreeGuideDialogActivity pushAgreeGuideDialogActivity) {
      injectPushAgreeGuideDialogActivity2(pushAgreeGuideDialogActivity);
    }

    @Override
    public void injectReviewRequestActivity(ReviewRequestActivity reviewRequestActivity) {
      injectReviewRequestActivity2(reviewRequestActivity);
    }

    @Override
    public void injectScheduleActivity(ScheduleActivity scheduleActivity) {
      injectScheduleActivity2(scheduleActivity);
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
      injectSearchActivity2(searchActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectTokenActivity(TokenActivity tokenActivity) {
      injectTokenActivity2(tokenActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    /**
     * A new builder per call. It needs a View before build().
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Single-case provider for the activity scope. Its result is cached by the DoubleCheck in
     * initialize.
     */
    private static final class ExitPopupProvider implements Provider {
      private final SingletonCImpl singletonComponent;

      private final ActivityRetainedCImpl activityRetainedComponent;

      private final ActivityCImpl activityCImpl;

      private final int id;

      ExitPopupProvider(SingletonCImpl singletonComponent,
          ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityCImpl, int id) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * Only id 0 is valid.
       */
      @Override
      public Object get() {
        switch (id) {
          case 0:
          // Calls the static module factory with this component's Activity.
          return ActivityScopeModule_ProvideExitPopupFactory.provideExitPopup(ActivityCImpl.getActivity(activityCImpl));

          default: throw new AssertionError(id);
        }
      }
    }

    // Fully qualified class names of the view models in this component.
    private abstract static class ViewModelClassNames {
      /**
       * Same fifteen names as LazyClassKeyProvider in ViewModelCImpl, in another order. Order does
       * not matter, because getViewModelKeys puts each name explicitly.
       */
      static String searchViewModelName = "kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel";

      static String audioRoomViewModelName = "kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel";

      static String chatRoomViewModelName = "kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel";

      static String fostinyJanusViewModelName = "kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel";

      static String notiCenterViewModelName = "kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel";

      static String mainViewModelName = "kr.co.talrera.brandapp.ui.main.MainViewModel";

      static String messengerViewModelName = "kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel";

      static String fostinyAudioPreviewViewModelName = "kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel";

      static String audioPreviewViewModelName = "kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel";

      static String declareViewModelName = "kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel";

      static String companyProfileViewModelName = "kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel";

      static String fostinyAudioRoomViewModelName = "kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel";

      static String profileViewModelName = "kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel";

      static String janusViewModelName = "kr.co.talrera.brandapp.feature.mentoring.JanusViewModel";

      static String devViewModelName = "kr.co.talrera.brandapp.ui.devset.DevViewModel";

    }
  }

  /**
   * View component for views inside a fragment. It stores its four parents and declares no
   * injection methods.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentComponent;

    /**
     * Self reference kept like the other components.
     */
    private final ViewWithFragmentCImpl viewWithFragmentComponent = this;

    /**
     * Built only by ViewWithFragmentComponentBuilderImpl.build(), after the View check.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentCImpl fragmentComponent, View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }
  }

  /**
   * Component for one Fragment. Its injected members all come from the singleton.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentComponent = this;

    private FragmentCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        Fragment fragmentParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    /**
     * Delegates to the activity component, so fragments use the activity's view model keys and
     * create view models through a ViewModelCBuilder with the same parents.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * A new builder per call, with this fragment component as the fourth parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }

    /**
     * Interface entry for WebViewFragment, delegating to injectWebViewFragment2.
     */
    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    /**
     * Fourteen members, all cached singletons. It includes the three upload use cases (73 to 75)
     * that no other class receives.
     */
    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectCookieController(instance, (CookieController) singletonComponent.cookieControllerProvider.get());
      WebViewFragment_MembersInjector.injectLoginSessionController(instance, (LoginSessionController) singletonComponent.loginSessionControllerProvider.get());
      WebViewFragment_MembersInjector.injectPreferences(instance, (PrefDefault) singletonComponent.prefDefaultProvider.get());
      WebViewFragment_MembersInjector.injectAppConst(instance, (Const) singletonComponent.constProvider.get());
      WebViewFragment_MembersInjector.injectSentryLog(instance, (SentryLog) singletonComponent.sentryLogProvider.get());
      WebViewFragment_MembersInjector.injectActionLog(instance, (ActionLogger) singletonComponent.actionLoggerProvider.get());
      // The first request for binding73Provider builds AttachFileUploadUseCase over the already
      // shared ServiceRepository.
      WebViewFragment_MembersInjector.injectAttachFileUploadUseCase(instance, (AttachFileUploadUseCase) singletonComponent.binding73Provider.get());
      WebViewFragment_MembersInjector.injectProfilePhotoUploadUseCase(instance, (ProfilePhotoUploadUseCase) singletonComponent.binding74Provider.get());
      WebViewFragment_MembersInjector.injectResumePhotoUploadUseCase(instance, (ResumePhotoUploadUseCase) singletonComponent.binding75Provider.get());
      WebViewFragment_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonComponent.gaFabricAnalyticsProvider.get());
      WebViewFragment_MembersInjector.injectAppConfig(instance, (AppConfig) singletonComponent.appConfigProvider.get());
      WebViewFragment_MembersInjector.injectNotiCenterRepository(instance, (NotiCenterRepository) singletonComponent.notiCenterRepositoryProvider.get());
      WebViewFragment_MembersInjector.injectPersistUseCase(instance, (PersistUseCase) singletonComponent.persistUseCaseProvider.get());
      WebViewFragment_MembersInjector.injectAutoLoginUseCase(instance, (AutoLoginUseCase) singletonComponent.autoLoginUseCaseProvider.get());
      return instance;
    }
  }

  /**
   * View component for views attached directly to an activity. It stores its three parents and
   * declares no injection methods.
   */
  private static final class ViewComponentImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final ViewComponentImpl viewComponent = this;

    private ViewComponentImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        View viewParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * One builder per request from SingletonCImpl.serviceComponentBuilder(). It holds the singleton
   * and the Service to attach.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    /**
     * Throws if service(...) was never called; otherwise returns a new ServiceCImpl.
     */
    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponent, service);
    }

    /**
     * Rejects null at once and returns this builder for chaining.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Builder for ViewModelCImpl. It needs both a SavedStateHandle and a ViewModelLifecycle.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Rejects a null handle here; a missing one is caught in build().
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both requirements are checked before construction, so a ViewModelCImpl never exists without
     * its handle.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for ViewWithFragmentCImpl. It carries all four parent components and the required
   * View.
   */
  private static final class ViewWithFragmentComponentBuilderImpl implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentComponent;

    private View view;

    private ViewWithFragmentComponentBuilderImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent,
        FragmentCImpl fragmentComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails if view(...) was never called.
     */
    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builder for FragmentCImpl. The Fragment is required.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Fails if fragment(...) was never called; otherwise returns a new FragmentCImpl with the
     * three parents.
     */
    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Builder for ViewComponentImpl. The View is required.
   */
  private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private View view;

    private ViewComponentBuilderImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails if view(...) was never called.
     */
    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Builder for ActivityCImpl, created by ActivityRetainedCImpl.activityComponentBuilder().
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Fails if activity(...) was never called. Each successful build gives a new ActivityCImpl,
     * with its own exit popup cache.
     */
    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Builder for ActivityRetainedCImpl, created by SingletonCImpl.retainedComponentBuilder().
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    /**
     * Fails unless savedStateHandleHolder(...) was called; otherwise returns a new retained
     * component.
     */
    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonComponent, savedStateHandleHolder);
    }

    /**
     * Rejects a null holder at once and returns this builder for chaining.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }
  }
}
