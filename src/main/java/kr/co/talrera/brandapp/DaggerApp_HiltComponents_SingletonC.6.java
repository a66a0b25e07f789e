package kr.co.talrera.brandapp;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;

import java.util.Map;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefMessenger;
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter;
import kr.co.talrera.brandapp.common.storage.PrefVersion;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesContextFactory;
import kr.co.talrera.brandapp.di.ApplicationModule_ProvidesFingerprintManagerFactory;
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository;
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.mentoring.GetAudioChatInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.JoinRoom;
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
import kr.co.talrera.brandapp.domain.usecase.messenger.local.DeleteMessages;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.InsertMessages;
import kr.co.talrera.brandapp.domain.usecase.service.consts.ConstValueUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.DeleteUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterDataUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterListUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.PushAgreeUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.IntroImageDownloadUseCase;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel;
import kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel;
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel;
import kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel;
import kr.co.talrera.brandapp.feature.mentoring.JanusViewModel;
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager;
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity_MembersInjector;
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel;
import kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel;
import kr.co.talrera.brandapp.fingerprint.FingerprintUiHelper;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.remote.CookieController;
import kr.co.talrera.brandapp.ui.devset.DevViewModel;
import kr.co.talrera.brandapp.ui.login.TokenActivity;
import kr.co.talrera.brandapp.ui.login.TokenActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.main.MainViewModel;
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel;
import kr.co.talrera.brandapp.ui.setting.SettingActivity;
import kr.co.talrera.brandapp.ui.setting.SettingActivity_MembersInjector;
import kr.co.talrera.brandapp.ui.splash.SplashActivity;
import kr.co.talrera.brandapp.ui.splash.SplashActivity_MembersInjector;
import kr.co.talrera.brandapp.util.SentryLog;
import kr.co.talrera.brandapp.webview.WebViewActivity;
import kr.co.talrera.brandapp.webview.WebViewActivity_MembersInjector;

// This file is one section of a generated Dagger component. It holds the view model
// component implementation with its switching provider and lookup keys, and part of the
// activity component implementation. Members of the enclosing component that these
// sections call are listed below and are defined in other sections.
// Used here, declared elsewhere:
//   private static final class SingletonCImpl extends App_HiltComponents.SingletonC
//   static Provider getGaFabricAnalyticsProvider(SingletonCImpl singletonCImpl)
//   static Provider getLoginSessionControllerProvider(SingletonCImpl singletonCImpl)
//   static Provider getPrefVersionProvider(SingletonCImpl singletonCImpl)
//   static Provider getSentryLogSource(SingletonCImpl singletonCImpl)
//   static Provider getServiceRepository(SingletonCImpl singletonCImpl)
//   public UpdateUseCase getUpdateUseCase()
//   private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC
//   static MyFavorCompanyUseCase getMyFavorCompanyUseCase(ViewModelCImpl viewModelCImpl)
//   private void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle)
//   static MyScrapUseCase getMyScrapUseCase(ViewModelCImpl viewModelCImpl)
//   private InsertMessages createInsertMessages()
//   static PostProfileBookmark getPostProfileBookmark(ViewModelCImpl viewModelCImpl)
//   private IntroImageDownloadUseCase createIntroImageDownloadUseCase()
//   static PostPushReceiveStatusUseCase getPostPushReceiveStatusUseCase(ViewModelCImpl viewModelCImpl)
//   private JoinRoom createJoinRoom()
//   static PostSlackUseCase getPostSlackUseCase(ViewModelCImpl viewModelCImpl)
//   static PostTerm getPostTerm(ViewModelCImpl viewModelCImpl)
//   static SearchLastReadMessageNo getSearchLastReadMessageNo(ViewModelCImpl viewModelCImpl)
//   static SearchLocalMessageCount getSearchLocalMessageCount(ViewModelCImpl viewModelCImpl)
//   static SearchRecentMessage getSearchRecentMessage(ViewModelCImpl viewModelCImpl)
//   static SendPushToCounselor getSendPushToCounselor(ViewModelCImpl viewModelCImpl)
//   static SentryConstUseCase getSentryConstUseCase(ViewModelCImpl viewModelCImpl)
//   static SetAppInitUseCase getSetAppInitUseCase(ViewModelCImpl viewModelCImpl)
//   static SetAudioBreakAway getSetAudioBreakAway(ViewModelCImpl viewModelCImpl)
//   static kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway getFostinySetAudioBreakAway(ViewModelCImpl viewModelCImpl)
//   static SetAudioBreakAwayPayLater getSetAudioBreakAwayPayLater(ViewModelCImpl viewModelCImpl)
//   static SetInsertLog getSetInsertLog(ViewModelCImpl viewModelCImpl)
//   static SetMemberInfo getSetMemberInfo(ViewModelCImpl viewModelCImpl)
//   static kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo getFostinySetMemberInfo(ViewModelCImpl viewModelCImpl)
//   static SetMemberInfoPayLater getSetMemberInfoPayLater(ViewModelCImpl viewModelCImpl)
//   static SetMemoInfo getSetMemoInfo(ViewModelCImpl viewModelCImpl)
//   static SetPreRoomInfo getSetPreRoomInfo(ViewModelCImpl viewModelCImpl)
//   static SetProfile getSetProfile(ViewModelCImpl viewModelCImpl)
//   static SetTestChangePayAndMethod getSetTestChangePayAndMethod(ViewModelCImpl viewModelCImpl)
//   static SetTimeUpdate getSetTimeUpdate(ViewModelCImpl viewModelCImpl)
//   static kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate getFostinySetTimeUpdate(ViewModelCImpl viewModelCImpl)
//   static SetTimeUpdatePayLater getSetTimeUpdatePayLater(ViewModelCImpl viewModelCImpl)
//   static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModelCImpl)
//   static TpasInflowUseCase getTpasInflowUseCase(ViewModelCImpl viewModelCImpl)
//   static AddTestDeviceTokenUseCase getAddTestDeviceTokenUseCase(ViewModelCImpl viewModelCImpl)
//   static UpdateCheckRead getUpdateCheckRead(ViewModelCImpl viewModelCImpl)
//   static AppDataTransferUseCase getAppDataTransferUseCase(ViewModelCImpl viewModelCImpl)
//   static UpdateReadAllUseCase getUpdateReadAllUseCase(ViewModelCImpl viewModelCImpl)
//   static BlockMember getBlockMember(ViewModelCImpl viewModelCImpl)
//   static UpdateReadUseCase getUpdateReadUseCase(ViewModelCImpl viewModelCImpl)
//   static ConstValueUseCase getConstValueUseCase(ViewModelCImpl viewModelCImpl)
//   static CreateRoom getCreateRoom(ViewModelCImpl viewModelCImpl)
//   static DeleteMessages getDeleteMessages(ViewModelCImpl viewModelCImpl)
//   private BlockMember createBlockMember()
//   static DeleteUseCase getDeleteUseCase(ViewModelCImpl viewModelCImpl)
//   static GetAudioChatInfo getGetAudioChatInfo(ViewModelCImpl viewModelCImpl)
//   private CreateRoom createCreateRoom()
//   private DevActivity injectDevActivity2(DevActivity activity)
//   private PinLockActivity injectPinLockActivity2(PinLockActivity activity)
//   private static final class ActivitySwitchingProvider implements Provider
//   public App_HiltComponents.ActivityC build()
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Component for the view models of one screen: each instance holds one SavedStateHandle and
   * builds the use cases those view models need, taking shared repositories and preferences from
   * the singleton component.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonC;

    private final ActivityRetainedCImpl activityRetainedC;

    /**
     * Kept as a field so inner providers can hold this component without capturing the
     * constructor's this.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider audioPreviewViewModelProvider;

    private Provider audioRoomViewModelProvider;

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

    private Provider chatRoomViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonC = singletonCImpl;
      this.activityRetainedC = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize fills the view model provider fields, so it must run after singletonC and
      // activityRetainedC are set; the providers it creates read those fields when first used.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * These static accessors let SwitchingProvider, a static nested class, reach the private
     * create methods through a component reference.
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

    static InsertMessages getInsertMessages(ViewModelCImpl component) {
      return component.createInsertMessages();
    }

    static IntroImageDownloadUseCase getIntroImageDownloadUseCase(ViewModelCImpl component) {
      return component.createIntroImageDownloadUseCase();
    }

    static JoinRoom getJoinRoom(ViewModelCImpl component) {
      return component.createJoinRoom();
    }

    /**
     * Each call builds a new use case; only the repository behind it comes from a singleton
     * provider, so two view models never share a use case instance.
     */
    private GetBlackList createBlackList() {
      return new GetBlackList((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonC).get());
    }

    private GetChatRoomWithHiringSpecSeq createChatRoomWithHiringSpecSeq() {
      return new GetChatRoomWithHiringSpecSeq((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonC).get());
    }

    private GetChatRoomWithRoomNo createChatRoomWithRoomNo() {
      return new GetChatRoomWithRoomNo((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonC).get());
    }

    private kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo createFostinyAudioChatInfo() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepositoryProvider(singletonC).get(), (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonC).get());
    }

    private GetLastMessage createLastMessage() {
      return new GetLastMessage((ChatRoomRepository) SingletonCImpl.getChatRoomRepositoryProvider(singletonC).get());
    }

    /**
     * The mentoring and fostiny audio chat use cases share a simple name but live in different
     * packages and take different repositories, so the fully qualified name above is needed to
     * tell them apart.
     */
    private GetAudioChatInfo createMentoringAudioChatInfo() {
      return new GetAudioChatInfo((MentoringServiceRepository) SingletonCImpl.getMentoringServiceRepositoryProvider(singletonC).get(), (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonC).get());
    }

    private GetMemberProfile createMemberProfile() {
      return new GetMemberProfile((MyPageRepository) SingletonCImpl.getMyPageRepositoryProvider(singletonC).get());
    }

    private GetMessage createMessage() {
      return new GetMessage((ChatRoomRepository) SingletonCImpl.getChatRoomRepositoryProvider(singletonC).get());
    }

    private GetMessengerRoom createMessengerRoom() {
      return new GetMessengerRoom((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonC).get());
    }

    private GetMyProfileInfo createMyProfileInfo() {
      return new GetMyProfileInfo((MyPageRepository) SingletonCImpl.getMyPageRepositoryProvider(singletonC).get());
    }

    private GetNotiCenterDataUseCase createNotiCenterData() {
      return new GetNotiCenterDataUseCase((PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonC).get(), (NotiCenterRepository) SingletonCImpl.getNotiCenterRepositoryProvider(singletonC).get());
    }

    /**
     * The context comes straight from the application module factory rather than from a provider,
     * so it is read again on every call.
     */
    private GetNotiCenterListUseCase createNotiCenterList() {
      return new GetNotiCenterListUseCase((NotiCenterRepository) SingletonCImpl.getNotiCenterRepositoryProvider(singletonC).get(), (PrefNotificationCenter) SingletonCImpl.getPrefNotificationCenterProvider(singletonC).get(), ApplicationModule_ProvidesContextFactory.providesContext(SingletonCImpl.getApplicationModule(singletonC)), (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonC).get(), (ResourceProvider) SingletonCImpl.getResourceProviderProvider(singletonC).get(), (AppConfig) SingletonCImpl.getAppConfigProvider(singletonC).get());
    }

    private GetSearchMessengerRoom createSearchMessengerRoom() {
      return new GetSearchMessengerRoom((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonC).get());
    }

    private GetSuggestHistory createSuggestHistory() {
      return new GetSuggestHistory((MyPageRepository) SingletonCImpl.getMyPageRepositoryProvider(singletonC).get());
    }

    private HideRoom createHideRoom() {
      return new HideRoom((ChatRoomRepository) SingletonCImpl.getChatRoomRepositoryProvider(singletonC).get());
    }

    private DeleteMessages createDeleteMessages() {
      return new DeleteMessages((MessageLocalRepository) SingletonCImpl.getMessageLocalRepositoryProvider(singletonC).get());
    }

    private DeleteUseCase createDeleteUseCase() {
      return new DeleteUseCase((NotiCenterRepository) SingletonCImpl.getNotiCenterRepositoryProvider(singletonC).get());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so the assisted map is empty and every view
      // model comes from the provider map below.
      return ImmutableMap.of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are class names as strings, looked up lazily, so the view model classes are not
      // loaded just to build the map; the expected size of 15 matches the fifteen entries put here
      // and must change with them.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(15).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_mentoring_AudioPreviewViewModel, audioPreviewViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_mentoring_AudioRoomViewModel, audioRoomViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_ui_messenger_chatroom_ChatRoomViewModel, chatRoomViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_profile_CompanyProfileViewModel, companyProfileViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_chatroom_declare_DeclareViewModel, declareViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_ui_devset_DevViewModel, devViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_fostiny_FostinyAudioPreviewViewModel, fostinyAudioPreviewViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_fostiny_FostinyAudioRoomViewModel, fostinyAudioRoomViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_fostiny_FostinyJanusViewModel, fostinyJanusViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_mentoring_JanusViewModel, janusViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_ui_main_MainViewModel, mainViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_MessengerViewModel, messengerViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_notice_NotiCenterViewModel, notiCenterViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_profile_ProfileViewModel, profileViewModelProvider).put(LazyClassKeyProvider.kr_co_talrera_brandapp_feature_messenger_ui_search_SearchViewModel, searchViewModelProvider).build());
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The casts to T hold only because each id is paired with the provider field for the
       * matching view model type; pairing an id with the wrong field would fail with a
       * ClassCastException at the caller, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // One class serves every view model binding, chosen by id, so each binding costs a small
        // object instead of its own provider class; the switch runs anew on every get, so any
        // caching has to come from the wrapper around the provider, not from here.
        switch (id) {
          case 0: // kr.co.talrera.brandapp.feature.mentoring.AudioPreviewViewModel 
          return (T) new AudioPreviewViewModel(ViewModelCImpl.getGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.getSetPreRoomInfo(viewModelCImpl));

          case 1: // kr.co.talrera.brandapp.feature.mentoring.AudioRoomViewModel 
          return (T) new AudioRoomViewModel(ViewModelCImpl.getGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.getSetAudioBreakAway(viewModelCImpl), ViewModelCImpl.getSetMemberInfo(viewModelCImpl), ViewModelCImpl.getSetMemoInfo(viewModelCImpl), ViewModelCImpl.getSetTimeUpdate(viewModelCImpl), ViewModelCImpl.getSetPreRoomInfo(viewModelCImpl));

          case 2: // kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel 
          // ChatRoomViewModel takes fifteen arguments whose order must match its constructor;
          // several use cases here, such as HideRoom and BlockMember, are also passed to other
          // view models, but each gets its own new instance.
          return (T) new ChatRoomViewModel((MessengerManager) SingletonCImpl.getMessengerManagerProvider(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(), (PrefMessenger) SingletonCImpl.getPrefMessengerSource(singletonCImpl).get(), ViewModelCImpl.getInsertMessages(viewModelCImpl), ViewModelCImpl.getDeleteMessages(viewModelCImpl), ViewModelCImpl.getUpdateCheckRead(viewModelCImpl), ViewModelCImpl.getSearchLocalMessageCount(viewModelCImpl), ViewModelCImpl.getSearchLastReadMessageNo(viewModelCImpl), ViewModelCImpl.getSearchRecentMessage(viewModelCImpl), ViewModelCImpl.getGetMessage(viewModelCImpl), ViewModelCImpl.getGetLastMessage(viewModelCImpl), ViewModelCImpl.getPostProfileBookmark(viewModelCImpl), ViewModelCImpl.getHideRoom(viewModelCImpl), ViewModelCImpl.getBlockMember(viewModelCImpl), ViewModelCImpl.getGetSuggestHistory(viewModelCImpl));

          case 3: // kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileViewModel 
          return (T) new CompanyProfileViewModel(ViewModelCImpl.getBlockMember(viewModelCImpl), ViewModelCImpl.getGetSuggestHistory(viewModelCImpl), ViewModelCImpl.getGetMemberProfile(viewModelCImpl));

          case 4: // kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel 
          return (T) new DeclareViewModel((DeclareRepository) SingletonCImpl.getDeclareRepositoryProvider(singletonCImpl).get());

          case 5: // kr.co.talrera.brandapp.ui.devset.DevViewModel 
          return (T) new DevViewModel(ViewModelCImpl.getAddTestDeviceTokenUseCase(viewModelCImpl));

          case 6: // kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewViewModel 
          return (T) new FostinyAudioPreviewViewModel(ViewModelCImpl.getFostinyGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.getFostinySetMemberInfo(viewModelCImpl), ViewModelCImpl.getSetMemberInfoPayLater(viewModelCImpl), ViewModelCImpl.getSetTestChangePayAndMethod(viewModelCImpl));

          case 7: // kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomViewModel 
          return (T) new FostinyAudioRoomViewModel(ViewModelCImpl.getFostinyGetAudioChatInfo(viewModelCImpl), ViewModelCImpl.getFostinySetAudioBreakAway(viewModelCImpl), ViewModelCImpl.getFostinySetMemberInfo(viewModelCImpl), ViewModelCImpl.getFostinySetTimeUpdate(viewModelCImpl), ViewModelCImpl.getSendPushToCounselor(viewModelCImpl), ViewModelCImpl.getSetAudioBreakAwayPayLater(viewModelCImpl), ViewModelCImpl.getSetMemberInfoPayLater(viewModelCImpl), ViewModelCImpl.getSetTimeUpdatePayLater(viewModelCImpl), ViewModelCImpl.getSetInsertLog(viewModelCImpl));

          case 8: // kr.co.talrera.brandapp.feature.fostiny.FostinyJanusViewModel 
          return (T) new FostinyJanusViewModel((PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(), ViewModelCImpl.getCreateRoom(viewModelCImpl), ViewModelCImpl.getJoinRoom(viewModelCImpl));

          case 9: // kr.co.talrera.brandapp.feature.mentoring.JanusViewModel 
          return (T) new JanusViewModel((PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(), ViewModelCImpl.getCreateRoom(viewModelCImpl), ViewModelCImpl.getJoinRoom(viewModelCImpl));

          case 10: // kr.co.talrera.brandapp.ui.main.MainViewModel 
          // The update use case is taken from the singleton component itself, unlike the other use
          // cases, which this component builds.
          return (T) new MainViewModel(ViewModelCImpl.getSetAppInitUseCase(viewModelCImpl), ViewModelCImpl.getIntroImageDownloadUseCase(viewModelCImpl), ViewModelCImpl.getPostSlackUseCase(viewModelCImpl), ViewModelCImpl.getSentryConstUseCase(viewModelCImpl), ViewModelCImpl.getConstValueUseCase(viewModelCImpl), ViewModelCImpl.getPostPushReceiveStatusUseCase(viewModelCImpl), ViewModelCImpl.getMyFavorCompanyUseCase(viewModelCImpl), ViewModelCImpl.getMyScrapUseCase(viewModelCImpl), ViewModelCImpl.getTpasInflowUseCase(viewModelCImpl), singletonCImpl.getUpdateUseCase(), (SentryLog) SingletonCImpl.getSentryLogSource(singletonCImpl).get(), (ActionLogger) SingletonCImpl.getActionLoggerSource(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(), (CookieController) SingletonCImpl.getCookieControllerProvider(singletonCImpl).get(), (LoginSessionController) SingletonCImpl.getLoginSessionControllerProvider(singletonCImpl).get(), (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get(), ViewModelCImpl.getAppDataTransferUseCase(viewModelCImpl), (PrefVersion) SingletonCImpl.getPrefVersionProvider(singletonCImpl).get());

          case 11: // kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel 
          // MessengerViewModel is the only view model here that receives the SavedStateHandle of
          // this component.
          return (T) new MessengerViewModel((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonCImpl).get(), (ChatRoomRepository) SingletonCImpl.getChatRoomRepositoryProvider(singletonCImpl).get(), (MessengerManager) SingletonCImpl.getMessengerManagerProvider(singletonCImpl).get(), ViewModelCImpl.getGetMessengerRoom(viewModelCImpl), ViewModelCImpl.getPostProfileBookmark(viewModelCImpl), ViewModelCImpl.getHideRoom(viewModelCImpl), ViewModelCImpl.getPostTerm(viewModelCImpl), ViewModelCImpl.getGetChatRoomWithRoomNo(viewModelCImpl), ViewModelCImpl.getGetChatRoomWithHiringSpecSeq(viewModelCImpl), ViewModelCImpl.getGetBlackList(viewModelCImpl), ViewModelCImpl.getSavedStateHandle(viewModelCImpl));

          case 12: // kr.co.talrera.brandapp.feature.notice.NotiCenterViewModel 
          return (T) new NotiCenterViewModel((NotiCenterRepository) SingletonCImpl.getNotiCenterRepositoryProvider(singletonCImpl).get(), ViewModelCImpl.getGetNotiCenterListUseCase(viewModelCImpl), ViewModelCImpl.getGetNotiCenterDataUseCase(viewModelCImpl), ViewModelCImpl.getUpdateReadUseCase(viewModelCImpl), ViewModelCImpl.getUpdateReadAllUseCase(viewModelCImpl), ViewModelCImpl.getDeleteUseCase(viewModelCImpl));

          case 13: // kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileViewModel 
          return (T) new ProfileViewModel(ViewModelCImpl.getGetMyProfileInfo(viewModelCImpl), ViewModelCImpl.getSetProfile(viewModelCImpl));

          case 14: // kr.co.talrera.brandapp.feature.messenger.ui.search.SearchViewModel 
          return (T) new SearchViewModel((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonCImpl).get(), (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonCImpl).get(), ViewModelCImpl.getGetSearchMessengerRoom(viewModelCImpl));

          // The ids 0 to 14 here must match the ids that initialize passes to each
          // SwitchingProvider; a provider built with any other id fails on first get, so adding a
          // view model means adding both a case and a matching id.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * These strings must equal the fully qualified class names exactly, because the map resolves a
     * requested view model class by its name; a renamed or moved view model with a stale string
     * here will no longer be found.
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
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonComponent;

    private final ActivityRetainedCImpl activityRetainedComponent;

    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    private Provider activityProvider;

    private PushAgreeUseCase createPushAgreeUseCase() {
      return new PushAgreeUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonComponent).get());
    }

    static Activity getActivity(ActivityCImpl component) {
      return component.activity;
    }

    private ConstValueUseCase createConstValueUseCase() {
      return new ConstValueUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonComponent).get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck makes the activity provider return one instance for the life of this
      // component, building it on first use even when several threads ask.
      this.activityProvider = DoubleCheck.provider(new ActivitySwitchingProvider(singletonComponent, activityRetainedComponent, activityCImpl, 0));
    }

    /**
     * Each builder wraps the fingerprint manager given by the application module, which is
     * requested again on every call.
     */
    private FingerprintUiHelper.FingerprintUiHelperBuilder createFingerprintUiHelperBuilder() {
      return new FingerprintUiHelper.FingerprintUiHelperBuilder(ApplicationModule_ProvidesFingerprintManagerFactory.providesFingerprintManager(SingletonCImpl.getApplicationModule(singletonComponent)));
    }

    /**
     * Field injection sets members after the activity is constructed, so these fields stay unset
     * until Hilt injects the activity.
     */
    private SearchActivity injectSearchActivity2(SearchActivity instance) {
      SearchActivity_MembersInjector.injectPreferences(instance, (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonComponent).get());
      SearchActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonComponent).get());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      SettingActivity_MembersInjector.injectPreferences(instance, (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonComponent).get());
      SettingActivity_MembersInjector.injectAppConst(instance, (Const) SingletonCImpl.getConstantProvider(singletonComponent).get());
      SettingActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonComponent).get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      // SplashActivity gets a new ConstValueUseCase built here on each injection, not a shared
      // one.
      SplashActivity_MembersInjector.injectConstValueUseCase(instance, createConstValueUseCase());
      SplashActivity_MembersInjector.injectPrefVersion(instance, (PrefVersion) SingletonCImpl.getPrefVersionProvider(singletonComponent).get());
      return instance;
    }

    private TokenActivity injectTokenActivity2(TokenActivity instance) {
      TokenActivity_MembersInjector.injectLoginSessionController(instance, (LoginSessionController) SingletonCImpl.getLoginSessionControllerProvider(singletonComponent).get());
      TokenActivity_MembersInjector.injectPreferences(instance, (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonComponent).get());
      TokenActivity_MembersInjector.injectAppConst(instance, (Const) SingletonCImpl.getConstantProvider(singletonComponent).get());
      TokenActivity_MembersInjector.injectAutoLoginUseCase(instance, (AutoLoginUseCase) SingletonCImpl.getAutoLoginUseCaseSource(singletonComponent).get());
      TokenActivity_MembersInjector.injectActionLog(instance, (ActionLogger) SingletonCImpl.getActionLoggerSource(singletonComponent).get());
      TokenActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonComponent).get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectAppConst(instance, (Const) SingletonCImpl.getConstantProvider(singletonComponent).get());
      WebViewActivity_MembersInjector.injectPreferences(instance, (PrefDefault) SingletonCImpl.getPrefDefaultProvider(singletonComponent).get());
      WebViewActivity_MembersInjector.injectSentryLog(instance, (SentryLog) SingletonCImpl.getSentryLogSource(singletonComponent).get());
      WebViewActivity_MembersInjector.injectGaFabricAnalytics(instance, (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalyticsProvider(singletonComponent).get());
      return instance;
    }
  }
}
