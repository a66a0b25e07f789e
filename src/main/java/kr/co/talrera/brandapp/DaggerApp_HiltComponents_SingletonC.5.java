package kr.co.talrera.brandapp;

import android.app.Service;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefMessenger;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository;
import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository;
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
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
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark;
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
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.DeleteUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadAllUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.MyFavorCompanyUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.MyScrapUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.push.PostPushReceiveStatusUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.slack.PostSlackUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasInflowUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasReceptUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.IntroImageDownloadUseCase;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioService;
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioService_MembersInjector;
import kr.co.talrera.brandapp.feature.fostiny.websocket.FostinyAudioWebSocketChannel;
import kr.co.talrera.brandapp.feature.mentoring.AudioService;
import kr.co.talrera.brandapp.feature.mentoring.AudioService_MembersInjector;
import kr.co.talrera.brandapp.feature.mentoring.websocket.AudioWebSocketChannel;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.push.FCMMessagingService;
import kr.co.talrera.brandapp.push.FCMMessagingService_MembersInjector;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Builds the members of Android services. It holds no providers of its own: every singleton
   * dependency is fetched from singletonCImpl at injection time, and every use case is built new
   * for each injection.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * Fills each injectable field of an FCMMessagingService and returns the same instance. The
     * casts are needed because the SingletonCImpl getters hand back untyped providers. A wrong
     * getter would only fail at run time with a ClassCastException.
     */
    private FCMMessagingService injectFCMMessagingMembers(FCMMessagingService instance) {
      FCMMessagingService_MembersInjector.injectNotiCenterRepository(instance, (NotiCenterRepository) SingletonCImpl.getNotiCenterRepository(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectPreferences(instance, (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectAppConst(instance, (Const) SingletonCImpl.getAppConst(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectSentryLog(instance, (SentryLog) SingletonCImpl.getSentryLogSource(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectAppStatusLogger(instance, (AppStatusLogger) SingletonCImpl.getAppStatusLoggerSource(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectAnalytics(instance, (GAFabricAnalytics) SingletonCImpl.getGaFabricAnalytics(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectActionLog(instance, (ActionLogger) SingletonCImpl.getActionLoggerSource(singletonCImpl).get());
      // TpasReceptUseCase and AppDataTransferUseCase are built new for this one service instance.
      // Two services never share a use case object, though they do share the ServiceRepository
      // behind it.
      FCMMessagingService_MembersInjector.injectTpasReceptUseCase(instance, createTpasReceptUseCase());
      FCMMessagingService_MembersInjector.injectAppDataTransferUseCase(instance, createAppDataTransferUseCase());
      FCMMessagingService_MembersInjector.injectPrefMessenger(instance, (PrefMessenger) SingletonCImpl.getPrefMessengerSource(singletonCImpl).get());
      FCMMessagingService_MembersInjector.injectResourceProvider(instance, (ResourceProvider) SingletonCImpl.getResourceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The channel comes from the singleton component, so every AudioService instance gets the same
     * AudioWebSocketChannel object that the singleton provider returns.
     */
    private AudioService injectAudioMembers(AudioService instance) {
      AudioService_MembersInjector.injectMWebSocketChannel(instance, (AudioWebSocketChannel) SingletonCImpl.getAudioWebSocketChannel(singletonCImpl).get());
      return instance;
    }

    /**
     * Same pattern as AudioService, but with the separate FostinyAudioWebSocketChannel provider.
     * The two audio services do not share a channel.
     */
    private FostinyAudioService injectFostinyAudioMembers(FostinyAudioService instance) {
      FostinyAudioService_MembersInjector.injectMWebSocketChannel(instance, (FostinyAudioWebSocketChannel) SingletonCImpl.getFostinyWebSocketChannel(singletonCImpl).get());
      return instance;
    }

    /**
     * Builds a new AppDataTransferUseCase on every call. ViewModelCImpl has its own copy of this
     * factory, so changing the constructor arguments means changing both.
     */
    private AppDataTransferUseCase createAppDataTransferUseCase() {
      return new AppDataTransferUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private TpasReceptUseCase createTpasReceptUseCase() {
      return new TpasReceptUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    /**
     * Keeps only the singleton component. Every dependency of the services shown here is reached
     * through it.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Entry point that Hilt calls for FCMMessagingService. It only delegates, so the injection
     * order is the order of the calls in injectFCMMessagingMembers.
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
   * Component that outlives configuration changes of one activity. It owns the single
   * ActivityRetainedLifecycle for that scope and creates the activity component builders.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference handed to the providers and builders created below, so they can reach this
     * component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize from the constructor. It must be set before
     * getActivityRetainedLifecycle is called, or that call throws a NullPointerException.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * DoubleCheck makes the lifecycle lazy: it is created on the first get, and every later get on
     * this component returns that same object. Without the wrapper, each call would build a new
     * lifecycle.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new builder on each call. All activities built from it share this retained component and
     * the singleton component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Chooses what to build by an integer id rather than by having one class per binding. The id
     * passed in initialize must match a case in get.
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

      @Override
      public ActivityRetainedLifecycle get() {
        // Only id 0 exists. Any other id means a wiring mismatch, and it fails fast with an
        // AssertionError that carries the bad id.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View model scope component. It exposes one provider field per view model, and static access
   * methods that let outside code obtain use cases that are built new on every call.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    /**
     * The SavedStateHandle of the view model being created. It is read only through
     * accessSavedStateHandle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to each ViewModelSwitchingProvider, so a provider can call back into
     * the access methods below.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These fields are raw Provider types, so callers have to cast whatever get returns.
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

    private Provider widgetViewModelProvider;

    /**
     * The static access methods are how code outside this instance reaches its private fields and
     * factory methods. Each one takes the component explicitly instead of using this.
     */
    static SavedStateHandle accessSavedStateHandle(ViewModelCImpl viewModel) {
      return viewModel.savedStateHandle;
    }

    /**
     * Every access method except accessSavedStateHandle delegates to a create method. Because of
     * that, each call returns a new use case, never a cached one.
     */
    static MyFavorCompanyUseCase accessMyFavorCompanyUseCase(ViewModelCImpl viewModel) {
      return viewModel.createMyFavorCompanyUseCase();
    }

    static MyScrapUseCase accessMyScrapUseCase(ViewModelCImpl viewModel) {
      return viewModel.createMyScrapUseCase();
    }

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

    static SendPushToCounselor accessSendPushToCounselor(ViewModelCImpl viewModel) {
      return viewModel.createSendPushToCounselor();
    }

    static SentryConstUseCase accessSentryConstUseCase(ViewModelCImpl viewModel) {
      return viewModel.createSentryConstUseCase();
    }

    static SetAppInitUseCase accessSetAppInitUseCase(ViewModelCImpl viewModel) {
      return viewModel.createSetAppInitUseCase();
    }

    static SetAudioBreakAway accessSetAudioBreakAway(ViewModelCImpl viewModel) {
      return viewModel.createSetAudioBreakAway();
    }

    /**
     * Fully qualified because the mentoring and fostiny packages both define SetAudioBreakAway.
     * The imported simple name means the mentoring version.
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
     * Qualified for the same reason: SetMemberInfo exists in both the mentoring and fostiny
     * packages.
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
     * Qualified for the same reason: SetTimeUpdate exists in both the mentoring and fostiny
     * packages.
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

    static GetAudioChatInfo accessGetAudioChatInfo(ViewModelCImpl viewModel) {
      return viewModel.createGetAudioChatInfo();
    }

    /**
     * The five message use cases below all wrap the singleton MessageLocalRepository. They share
     * the same repository but never share a use case instance.
     */
    private InsertMessages createInsertMessages() {
      return new InsertMessages((MessageLocalRepository) SingletonCImpl.getMessageLocalRepository(singletonCImpl).get());
    }

    private UpdateCheckRead createUpdateCheckRead() {
      return new UpdateCheckRead((MessageLocalRepository) SingletonCImpl.getMessageLocalRepository(singletonCImpl).get());
    }

    private SearchRecentMessage createSearchRecentMessage() {
      return new SearchRecentMessage((MessageLocalRepository) SingletonCImpl.getMessageLocalRepository(singletonCImpl).get());
    }

    private SearchLocalMessageCount createSearchLocalMessageCount() {
      return new SearchLocalMessageCount((MessageLocalRepository) SingletonCImpl.getMessageLocalRepository(singletonCImpl).get());
    }

    private SearchLastReadMessageNo createSearchLastReadMessageNo() {
      return new SearchLastReadMessageNo((MessageLocalRepository) SingletonCImpl.getMessageLocalRepository(singletonCImpl).get());
    }

    private MyFavorCompanyUseCase createMyFavorCompanyUseCase() {
      return new MyFavorCompanyUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private MyScrapUseCase createMyScrapUseCase() {
      return new MyScrapUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private PostProfileBookmark createPostProfileBookmark() {
      return new PostProfileBookmark((ChatRoomRepository) SingletonCImpl.getChatRoomRepository(singletonCImpl).get());
    }

    private IntroImageDownloadUseCase createIntroImageDownloadUseCase() {
      return new IntroImageDownloadUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private PostPushReceiveStatusUseCase createPostPushReceiveStatusUseCase() {
      return new PostPushReceiveStatusUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private PostSlackUseCase createPostSlackUseCase() {
      return new PostSlackUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private PostTerm createPostTerm() {
      return new PostTerm((MessengerRepository) SingletonCImpl.getMessengerRepository(singletonCImpl).get());
    }

    private SentryConstUseCase createSentryConstUseCase() {
      return new SentryConstUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private SetAppInitUseCase createSetAppInitUseCase() {
      return new SetAppInitUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    /**
     * The fostiny and mentoring use cases take their repository and PrefDefault in that order.
     * Swapping the arguments would not compile, since the parameter types differ.
     */
    private SendPushToCounselor createSendPushToCounselor() {
      return new SendPushToCounselor((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetAudioBreakAway createSetAudioBreakAway() {
      return new SetAudioBreakAway((MentoringServiceRepository) SingletonCImpl.getMentoringServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    /**
     * The fostiny variant is wired to FostinyServiceRepository. The mentoring SetAudioBreakAway
     * above uses MentoringServiceRepository, even though the two classes have the same simple
     * name.
     */
    private kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway createFostinySetAudioBreakAway() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetAudioBreakAwayPayLater createSetAudioBreakAwayPayLater() {
      return new SetAudioBreakAwayPayLater((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetInsertLog createSetInsertLog() {
      return new SetInsertLog((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetMemberInfo createSetMemberInfo() {
      return new SetMemberInfo((MentoringServiceRepository) SingletonCImpl.getMentoringServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo createFostinySetMemberInfo() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetMemberInfoPayLater createSetMemberInfoPayLater() {
      return new SetMemberInfoPayLater((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetMemoInfo createSetMemoInfo() {
      return new SetMemoInfo((MentoringServiceRepository) SingletonCImpl.getMentoringServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetPreRoomInfo createSetPreRoomInfo() {
      return new SetPreRoomInfo((MentoringServiceRepository) SingletonCImpl.getMentoringServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetProfile createSetProfile() {
      return new SetProfile((MyPageRepository) SingletonCImpl.getMyPageRepository(singletonCImpl).get());
    }

    private SetTestChangePayAndMethod createSetTestChangePayAndMethod() {
      return new SetTestChangePayAndMethod((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetTimeUpdate createSetTimeUpdate() {
      return new SetTimeUpdate((MentoringServiceRepository) SingletonCImpl.getMentoringServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate createFostinySetTimeUpdate() {
      return new kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private SetTimeUpdatePayLater createSetTimeUpdatePayLater() {
      return new SetTimeUpdatePayLater((FostinyServiceRepository) SingletonCImpl.getFostinyServiceRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private AddTestDeviceTokenUseCase createAddTestDeviceTokenUseCase() {
      return new AddTestDeviceTokenUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    /**
     * Builds a new instance on each call, just like the copy in ServiceCImpl. The two factories
     * build the same way, so they must be kept in step.
     */
    private AppDataTransferUseCase createAppDataTransferUseCase() {
      return new AppDataTransferUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private BlockMember createBlockMember() {
      return new BlockMember((MyPageRepository) SingletonCImpl.getMyPageRepository(singletonCImpl).get());
    }

    private ConstValueUseCase createConstValueUseCase() {
      return new ConstValueUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    private TpasInflowUseCase createTpasInflowUseCase() {
      return new TpasInflowUseCase((ServiceRepository) SingletonCImpl.getServiceRepository(singletonCImpl).get());
    }

    /**
     * CreateRoom and JoinRoom both use the singleton JanusRepository together with PrefDefault.
     */
    private CreateRoom createCreateRoom() {
      return new CreateRoom((JanusRepository) SingletonCImpl.getJanusRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private JoinRoom createJoinRoom() {
      return new JoinRoom((JanusRepository) SingletonCImpl.getJanusRepository(singletonCImpl).get(), (PrefDefault) SingletonCImpl.getPrefDefault(singletonCImpl).get());
    }

    private UpdateReadUseCase createUpdateReadUseCase() {
      return new UpdateReadUseCase((NotiCenterRepository) SingletonCImpl.getNotiCenterRepository(singletonCImpl).get());
    }

    private UpdateReadAllUseCase createUpdateReadAllUseCase() {
      return new UpdateReadAllUseCase((NotiCenterRepository) SingletonCImpl.getNotiCenterRepository(singletonCImpl).get());
    }

    /**
     * Each view model provider receives a distinct index from 0 to 14. The index is the only thing
     * that tells these providers apart, so reusing or renumbering an index would make two fields
     * produce the same view model.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // These providers are not wrapped in DoubleCheck, so no caching is added here. Any reuse
      // across get calls depends on the provider itself.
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
      // The last index, 14, belongs to the widget view model. Adding a view model means adding a
      // field, taking the next free index and adding a matching line here.
      this.widgetViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
    }
  }
}
