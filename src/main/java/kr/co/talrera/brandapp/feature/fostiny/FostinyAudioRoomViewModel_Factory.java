/*
 * Builds a FostinyAudioRoomViewModel from nine use cases, each taken from a Dagger provider.
 * create only wraps the providers. get resolves every provider and passes the results to
 * newInstance, which is the only place the view model's constructor is called. Three of the use
 * cases come in plain and PayLater pairs: break-away, member info and time update. The other three
 * are chat info lookup, counselor push and log insert. The factory keeps no state besides the
 * providers.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SendPushToCounselor;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAwayPayLater;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetInsertLog;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfoPayLater;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdatePayLater;

/**
 * ScopeMetadata has no scope value, so the factory is unscoped and every get() builds a new view
 * model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FostinyAudioRoomViewModel_Factory implements Factory<FostinyAudioRoomViewModel> {
  // The fields follow the view model's constructor parameter order. A new constructor parameter
  // needs a matching provider here, in the constructor, in create and in newInstance, all at the
  // same position.
  private final Provider<GetAudioChatInfo> getAudioChatInfoProvider;

  private final Provider<SetAudioBreakAway> setAudioBreakAwayProvider;

  private final Provider<SetMemberInfo> setMemberInfoProvider;

  private final Provider<SetTimeUpdate> setTimeUpdateProvider;

  private final Provider<SendPushToCounselor> sendPushToCounselorProvider;

  private final Provider<SetAudioBreakAwayPayLater> setAudioBreakAwayPayLaterProvider;

  private final Provider<SetMemberInfoPayLater> setMemberInfoPayLaterProvider;

  private final Provider<SetTimeUpdatePayLater> setTimeUpdatePayLaterProvider;

  private final Provider<SetInsertLog> setInsertLogProvider;

  public FostinyAudioRoomViewModel_Factory(Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetAudioBreakAway> setAudioBreakAwayProvider,
      Provider<SetMemberInfo> setMemberInfoProvider,
      Provider<SetTimeUpdate> setTimeUpdateProvider,
      Provider<SendPushToCounselor> sendPushToCounselorProvider,
      Provider<SetAudioBreakAwayPayLater> setAudioBreakAwayPayLaterProvider,
      Provider<SetMemberInfoPayLater> setMemberInfoPayLaterProvider,
      Provider<SetTimeUpdatePayLater> setTimeUpdatePayLaterProvider,
      Provider<SetInsertLog> setInsertLogProvider) {
    this.getAudioChatInfoProvider = getAudioChatInfoProvider;
    this.setAudioBreakAwayProvider = setAudioBreakAwayProvider;
    this.setMemberInfoProvider = setMemberInfoProvider;
    this.setTimeUpdateProvider = setTimeUpdateProvider;
    this.sendPushToCounselorProvider = sendPushToCounselorProvider;
    this.setAudioBreakAwayPayLaterProvider = setAudioBreakAwayPayLaterProvider;
    this.setMemberInfoPayLaterProvider = setMemberInfoPayLaterProvider;
    this.setTimeUpdatePayLaterProvider = setTimeUpdatePayLaterProvider;
    this.setInsertLogProvider = setInsertLogProvider;
  }

  @Override
  public FostinyAudioRoomViewModel get() {
    return newInstance(getAudioChatInfoProvider.get(), setAudioBreakAwayProvider.get(), setMemberInfoProvider.get(), setTimeUpdateProvider.get(), sendPushToCounselorProvider.get(), setAudioBreakAwayPayLaterProvider.get(), setMemberInfoPayLaterProvider.get(), setTimeUpdatePayLaterProvider.get(), setInsertLogProvider.get());
  }

  public static FostinyAudioRoomViewModel_Factory create(
      Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetAudioBreakAway> setAudioBreakAwayProvider,
      Provider<SetMemberInfo> setMemberInfoProvider,
      Provider<SetTimeUpdate> setTimeUpdateProvider,
      Provider<SendPushToCounselor> sendPushToCounselorProvider,
      Provider<SetAudioBreakAwayPayLater> setAudioBreakAwayPayLaterProvider,
      Provider<SetMemberInfoPayLater> setMemberInfoPayLaterProvider,
      Provider<SetTimeUpdatePayLater> setTimeUpdatePayLaterProvider,
      Provider<SetInsertLog> setInsertLogProvider) {
    return new FostinyAudioRoomViewModel_Factory(getAudioChatInfoProvider, setAudioBreakAwayProvider, setMemberInfoProvider, setTimeUpdateProvider, sendPushToCounselorProvider, setAudioBreakAwayPayLaterProvider, setMemberInfoPayLaterProvider, setTimeUpdatePayLaterProvider, setInsertLogProvider);
  }

  // Builds the view model without providers, for example in tests, when passed the nine use cases
  // in constructor order.
  public static FostinyAudioRoomViewModel newInstance(GetAudioChatInfo getAudioChatInfo,
      SetAudioBreakAway setAudioBreakAway, SetMemberInfo setMemberInfo,
      SetTimeUpdate setTimeUpdate, SendPushToCounselor sendPushToCounselor,
      SetAudioBreakAwayPayLater setAudioBreakAwayPayLater,
      SetMemberInfoPayLater setMemberInfoPayLater, SetTimeUpdatePayLater setTimeUpdatePayLater,
      SetInsertLog setInsertLog) {
    return new FostinyAudioRoomViewModel(getAudioChatInfo, setAudioBreakAway, setMemberInfo, setTimeUpdate, sendPushToCounselor, setAudioBreakAwayPayLater, setMemberInfoPayLater, setTimeUpdatePayLater, setInsertLog);
  }
}
