package kr.co.talrera.brandapp;

import android.app.Activity;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefVersion;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesCipherFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesFingerprintManagerFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesKeyGeneratorFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesKeystoreFactory;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.fostiny.manager.FostinyRoomAudioManager;
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager;
import kr.co.talrera.brandapp.feature.fostiny.util.FostinyStatusLogger;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomActivity;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.JanusViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity;
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity;
import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel_HiltModules;
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity;
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel_HiltModules;
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.network.NetworkStateChecker;
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity;
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.devset.DevActivity;
import kr.co.talrera.brandapp.ui.devset.DevActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.devset.DevSubActivity;
import kr.co.talrera.brandapp.ui.devset.DevSubActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.devset.DevViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity;
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity;
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.login.LoginActivity;
import kr.co.talrera.brandapp.ui.login.LoginActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.main.MainActivity;
import kr.co.talrera.brandapp.ui.main.MainActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.main.MainViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel_HiltModules;
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity;
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity;
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity_MembersInjector;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    // Supplies the exit ad popup injected into MainActivity
    private Provider obleRiaExitPopupProvider;

    /**
     * Self reference handed to child builders so fragment components can reach this activity
     * component's bindings.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity this component was created for; each ActivityCImpl serves exactly one activity
     * instance.
     */
    private final Activity activity;

    /**
     * Fills LockSettingActivity's injected fields; the fingerprint manager comes straight from the
     * module factory on each call, while the other members come from shared singleton providers.
     */
    private LockSettingActivity injectLockSettingActivity2(LockSettingActivity instance) {
      LockSettingActivity_MembersInjector.injectMFingerprintManager(instance, ApplicationModule_ProvidesFingerprintManagerFactory.providesFingerprintManager(singletonCImpl.applicationModule));
      LockSettingActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      LockSettingActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      LockSettingActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      return instance;
    }

    /**
     * Keystore, key generator, cipher and fingerprint manager are produced fresh through the
     * application module on every injection, so each PinLockActivity gets its own instances rather
     * than a shared one. The helper builder is created per call as well.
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
     * The push agree use case is created on each injection, while preferences are shared.
     */
    private PushAgreeGuideDialogActivity injectPushAgreeGuideDialogActivity2(
        PushAgreeGuideDialogActivity instance) {
      PushAgreeGuideDialogActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      PushAgreeGuideDialogActivity_MembersInjector.injectPushAgreeUseCase(instance, createPushAgreeUseCase());
      return instance;
    }

    private ReviewRequestActivity injectReviewRequestActivity2(ReviewRequestActivity instance) {
      ReviewRequestActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      ReviewRequestActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      return instance;
    }

    private DevActivity injectDevActivity2(DevActivity instance) {
      DevActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      DevActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      DevActivity_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      return instance;
    }

    private DevSubActivity injectDevSubActivity2(DevSubActivity instance) {
      DevSubActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      LoginActivity_MembersInjector.injectAppConst(instance, (Const) singletonCImpl.constProvider.get());
      LoginActivity_MembersInjector.injectSentryLog(instance, (SentryLog) singletonCImpl.sentryLogProvider.get());
      LoginActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      LoginActivity_MembersInjector.injectActionLog(instance, (ActionLogger) singletonCImpl.actionLoggerProvider.get());
      return instance;
    }

    private PreNoticeDialogActivity injectPreNoticeDialogActivity2(PreNoticeDialogActivity instance) {
      PreNoticeDialogActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    private AudioPreviewActivity injectAudioPreviewActivity2(AudioPreviewActivity instance) {
      AudioPreviewActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      AudioPreviewActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      AudioPreviewActivity_MembersInjector.injectMentoringStatusLogger(instance, (MentoringStatusLogger) singletonCImpl.mentoringStatusLoggerProvider.get());
      return instance;
    }

    private MemoDialogActivity injectMemoDialogActivity2(MemoDialogActivity instance) {
      // The field named appConst receives an AppConfig here, not a Const; the types must match
      // whatever MemoDialogActivity_MembersInjector declares.
      MemoDialogActivity_MembersInjector.injectAppConst(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    private AudioRoomActivity injectAudioRoomActivity2(AudioRoomActivity instance) {
      AudioRoomActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      AudioRoomActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      AudioRoomActivity_MembersInjector.injectMentoringStatusLogger(instance, (MentoringStatusLogger) singletonCImpl.mentoringStatusLoggerProvider.get());
      return instance;
    }

    /**
     * MainActivity takes the widest set of members; all but the exit popup are singleton-scoped,
     * so every MainActivity instance shares them with other activities.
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
      MainActivity_MembersInjector.injectPrefVersion(instance, (PrefVersion) singletonCImpl.prefVersionProvider.get());
      // This is the only injection taken from an activity-level provider instead of a singleton
      // one, so the exit popup is tied to this ActivityCImpl and is not shared across activities.
      MainActivity_MembersInjector.injectExitAdsPopup(instance, (ObleRiaExitPopup) obleRiaExitPopupProvider.get());
      return instance;
    }

    /**
     * The three Fostiny activities share preferences, config, status logger and phone state
     * manager from singleton providers, so call state seen by one is seen by the others.
     */
    private FostinyAudioPreviewActivity injectFostinyAudioPreviewActivity2(
        FostinyAudioPreviewActivity instance) {
      FostinyAudioPreviewActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FostinyAudioPreviewActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      FostinyAudioPreviewActivity_MembersInjector.injectFostinyStatusLogger(instance, (FostinyStatusLogger) singletonCImpl.fostinyStatusLoggerProvider.get());
      FostinyAudioPreviewActivity_MembersInjector.injectPhoneStateManager(instance, (PhoneStateManager) singletonCImpl.phoneStateManagerProvider.get());
      return instance;
    }

    private FostinyCounsellerReceiveCallActivity injectFostinyCounsellerReceiveCallActivity2(
        FostinyCounsellerReceiveCallActivity instance) {
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectFostinyStatusLogger(instance, (FostinyStatusLogger) singletonCImpl.fostinyStatusLoggerProvider.get());
      FostinyCounsellerReceiveCallActivity_MembersInjector.injectPhoneStateManager(instance, (PhoneStateManager) singletonCImpl.phoneStateManagerProvider.get());
      return instance;
    }

    /**
     * Only the audio room also receives the room audio manager, which is shared at singleton
     * scope.
     */
    private FostinyAudioRoomActivity injectFostinyAudioRoomActivity2(FostinyAudioRoomActivity instance) {
      FostinyAudioRoomActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectFostinyStatusLogger(instance, (FostinyStatusLogger) singletonCImpl.fostinyStatusLoggerProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectFostinyRoomAudioManager(instance, (FostinyRoomAudioManager) singletonCImpl.fostinyRoomAudioManagerProvider.get());
      FostinyAudioRoomActivity_MembersInjector.injectPhoneStateManager(instance, (PhoneStateManager) singletonCImpl.phoneStateManagerProvider.get());
      return instance;
    }

    private ChatRoomActivity injectChatRoomActivity2(ChatRoomActivity instance) {
      ChatRoomActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      ChatRoomActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    private MessengerActivity injectMessengerActivity2(MessengerActivity instance) {
      MessengerActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      // As with MemoDialogActivity, the appConst member is filled with AppConfig rather than
      // Const.
      MessengerActivity_MembersInjector.injectAppConst(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    private DeclareActivity injectDeclareActivity2(DeclareActivity instance) {
      DeclareActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      DeclareActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    private CompanyProfileActivity injectCompanyProfileActivity2(CompanyProfileActivity instance) {
      CompanyProfileActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      return instance;
    }

    private ScheduleActivity injectScheduleActivity2(ScheduleActivity instance) {
      ScheduleActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      ScheduleActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) singletonCImpl.gaFabricAnalyticsProvider.get());
      ScheduleActivity_MembersInjector.injectIntentProvider(instance, (IntentProvider) singletonCImpl.intentProviderProvider.get());
      return instance;
    }

    private NotiCenterActivity injectNotiCenterActivity2(NotiCenterActivity instance) {
      NotiCenterActivity_MembersInjector.injectPreferences(instance, (PrefDefault) singletonCImpl.prefDefaultProvider.get());
      NotiCenterActivity_MembersInjector.injectAppConfig(instance, (AppConfig) singletonCImpl.appConfigProvider.get());
      NotiCenterActivity_MembersInjector.injectIntentProvider(instance, (IntentProvider) singletonCImpl.intentProviderProvider.get());
      return instance;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder; fragment components built from it see singleton, retained
      // and this activity's bindings.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory gets the same key set as getViewModelKeys and a fresh ViewModelCBuilder bound
      // to this activity's retained component, so ViewModels built through it share
      // activity-retained scope rather than this activity's scope.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder per call, bound to the retained component rather than to this
      // activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The map is keyed by class-name strings from LazyClassKeyProvider and wrapped by
      // LazyClassKeyMap, so ViewModel classes are not loaded just to build the keys. The expected
      // size of 15 matches the fifteen put calls; adding a ViewModel without adding its entry here
      // leaves it out of the Hilt factory's key set.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(15).put(LazyClassKeyProvider.audioPreviewViewModel, Boolean.valueOf(AudioPreviewViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.audioRoomViewModel, Boolean.valueOf(AudioRoomViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.chatRoomViewModel, Boolean.valueOf(ChatRoomViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.companyProfileViewModel, Boolean.valueOf(CompanyProfileViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.declareViewModel, Boolean.valueOf(DeclareViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.devViewModel, Boolean.valueOf(DevViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.fostinyAudioPreviewViewModel, Boolean.valueOf(FostinyAudioPreviewViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.fostinyAudioRoomViewModel, Boolean.valueOf(FostinyAudioRoomViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.fostinyJanusViewModel, Boolean.valueOf(FostinyJanusViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.janusViewModel, Boolean.valueOf(JanusViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.mainViewModel, Boolean.valueOf(MainViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.messengerViewModel, Boolean.valueOf(MessengerViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.notiCenterViewModel, Boolean.valueOf(NotiCenterViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.profileViewModel, Boolean.valueOf(ProfileViewModel_HiltModules.KeyModule.provide())).put(LazyClassKeyProvider.searchViewModel, Boolean.valueOf(SearchViewModel_HiltModules.KeyModule.provide())).build());
    }
  }
}
