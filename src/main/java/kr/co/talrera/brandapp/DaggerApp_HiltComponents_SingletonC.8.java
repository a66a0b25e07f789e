package kr.co.talrera.brandapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.di.ActivityScopeModule_ProvideExitPopupFactory;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.AttachFileUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ProfilePhotoUploadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ResumePhotoUploadUseCase;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity;
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomActivity;
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity;
import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity;
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity;
import kr.co.talrera.brandapp.ui.devset.DevActivity;
import kr.co.talrera.brandapp.ui.devset.DevSubActivity;
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity;
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity;
import kr.co.talrera.brandapp.ui.login.LoginActivity;
import kr.co.talrera.brandapp.ui.login.TokenActivity;
import kr.co.talrera.brandapp.ui.main.MainActivity;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity;
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity;
import kr.co.talrera.brandapp.ui.setting.LockSettingActivity;
import kr.co.talrera.brandapp.ui.setting.SettingActivity;
import kr.co.talrera.brandapp.ui.splash.SplashActivity;
import kr.co.talrera.brandapp.util.SentryLog;
import kr.co.talrera.brandapp.webview.WebViewActivity;
import kr.co.talrera.brandapp.webview.WebViewFragment;
import kr.co.talrera.brandapp.webview.WebViewFragment_MembersInjector;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Component for views attached inside a fragment; it keeps references to every ancestor
   * component so bindings from any outer scope stay reachable. The View argument is required by
   * the builder but not stored.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityComponent;

    private final FragmentCImpl fragmentComponent;

    private final ViewWithFragmentCImpl viewWithFragmentComponent = this;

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
   * Component created per fragment; the Fragment argument is checked non-null by the builder but
   * not kept here.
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

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the Activity's view-model factory, so a fragment's view models resolve
      // through the same retained graph as its host Activity.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new builder carries this fragment component so views created under it can reach
      // fragment, Activity and singleton bindings.
      return new ViewWithFragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent);
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
      injectWebViewFragment2(webViewFragment);
    }

    /**
     * Fills the fragment's injectable members one by one and returns the same instance; injection
     * order follows the members injector and none of these calls depends on another.
     */
    private WebViewFragment injectWebViewFragment2(WebViewFragment instance) {
      // Every dependency below comes from the singleton component, so all WebViewFragment
      // instances share the same controllers, preferences, loggers and use cases for the life of
      // the process.
      WebViewFragment_MembersInjector.injectCookieController(instance, (CookieController) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getCookieControllerProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectLoginSessionController(instance, (LoginSessionController) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getLoginSessionControllerProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectPreferences(instance, (PrefDefault) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getPrefDefaultProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectAppConst(instance, (Const) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getAppConstProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectSentryLog(instance, (SentryLog) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getSentryLogSource(singletonComponent).get());
      WebViewFragment_MembersInjector.injectActionLog(instance, (ActionLogger) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getActionLoggerSource(singletonComponent).get());
      WebViewFragment_MembersInjector.injectAttachFileUploadUseCase(instance, (AttachFileUploadUseCase) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getAttachFileUploadUseCaseProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectProfilePhotoUploadUseCase(instance, (ProfilePhotoUploadUseCase) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getProfilePhotoUploadUseCaseProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectResumePhotoUploadUseCase(instance, (ResumePhotoUploadUseCase) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getResumePhotoUploadUseCaseProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getGaFabricAnalyticsProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectAppConfig(instance, (AppConfig) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getAppConfigProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectNotiCenterRepository(instance, (NotiCenterRepository) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getNotiCenterRepositoryProvider(singletonComponent).get());
      WebViewFragment_MembersInjector.injectPersistUseCase(instance, (PersistUseCase) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getPersistUseCaseSource(singletonComponent).get());
      WebViewFragment_MembersInjector.injectAutoLoginUseCase(instance, (AutoLoginUseCase) DaggerApp_HiltComponents_SingletonC.SingletonCImpl.getAutoLoginUseCaseSource(singletonComponent).get());
      return instance;
    }
  }

  /**
   * Component for views attached directly to an Activity, with no fragment in between; the View
   * argument is not stored.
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
   * Component created per Activity instance; each inject method below hands off to a private
   * helper that fills that Activity's members.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    /**
     * Left unset until initialize runs from the constructor; reading it earlier would give null.
     */
    private Provider exitPopupProvider;

    private ActivityCImpl(SingletonCImpl singletonComponent,
        ActivityRetainedCImpl activityRetainedComponent, Activity activityParam) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activity = activityParam;

      // Runs after the fields above are assigned, because providers created here read the Activity
      // and the parent components.
      initialize(activityParam);

    }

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

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views built from here see Activity and singleton bindings but no fragment bindings.
      return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityCImpl);
    }

    /**
     * Provider for the exit popup binding, resolved lazily so the popup is created only when first
     * requested, after the Activity has been handed to this component.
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

      @Override
      public Object get() {
        // The id selects which binding this provider produces; only 0 is assigned here, and any
        // other value fails fast with an AssertionError instead of returning null.
        switch (id) {
          case 0:
          // A new exit popup is built on every call, bound to this component's Activity, so each
          // Activity gets its own popup rather than one shared across screens.
          return ActivityScopeModule_ProvideExitPopupFactory.provideExitPopup(ActivityCImpl.getActivity(activityCImpl));

          default: throw new AssertionError(id);
        }
      }
    }

    // Fully qualified class names of the view models in this component.
    private abstract static class ViewModelClassNames {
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
   * Collects the Service before building; build fails if service was never supplied.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service was not set, so a ServiceC is never created
      // without its Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonComponent, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null at the setter, so the only way build can fail is when this setter was never
      // called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }
  }

  /**
   * Both the SavedStateHandle and the ViewModelLifecycle must be set before build; setting either
   * one twice keeps the last value.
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

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Checked in order, so when both are missing the error names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a view inside a fragment; it holds all three ancestor components so the resulting
   * component keeps the full scope chain.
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

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws when view was never set, so the component always has a non-null View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Builder for a fragment component under one particular Activity component; calling fragment
   * again replaces the earlier value.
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

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws when fragment was never set.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }
  }

  /**
   * Builder for a view attached directly to an Activity, without fragment scope.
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

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, view);
    }
  }

  /**
   * Builder for one Activity component; the Activity it holds becomes the value that
   * Activity-scoped bindings such as the exit popup depend on.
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

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws when activity was never set, so ActivityCImpl and its initialize step always
      // receive a non-null Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Builder for the component that outlives configuration changes; it needs the
   * SavedStateHandleHolder, which view models built under it draw their saved state from.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Throws when the holder was never set, so the retained component never starts without saved
      // state.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonComponent, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      // A null holder is rejected here rather than at build, so a missing value and a null value
      // fail with different errors.
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }
  }
}
