/*
 * Builds AudioRoomViewModel instances from six use-case Providers. The constructor and create()
 * only store the Providers. get() pulls one value from each Provider and passes all six to
 * newInstance, which calls the constructor. Nothing is cached, so every get() makes a new view
 * model with freshly requested use cases.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.mentoring.GetAudioChatInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetAudioBreakAway;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetMemberInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetMemoInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetPreRoomInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetTimeUpdate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioRoomViewModel_Factory implements Factory<AudioRoomViewModel> {
  /**
   * Each of the six Providers is asked once per get() call. Their scopes decide whether instances
   * are shared between view models.
   */
  private final Provider<GetAudioChatInfo> getAudioChatInfoProvider;

  private final Provider<SetAudioBreakAway> setAudioBreakAwayProvider;

  private final Provider<SetMemberInfo> setMemberInfoProvider;

  private final Provider<SetMemoInfo> setMemoInfoProvider;

  private final Provider<SetTimeUpdate> setTimeUpdateProvider;

  private final Provider<SetPreRoomInfo> setPreRoomInfoProvider;

  public AudioRoomViewModel_Factory(Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetAudioBreakAway> setAudioBreakAwayProvider,
      Provider<SetMemberInfo> setMemberInfoProvider, Provider<SetMemoInfo> setMemoInfoProvider,
      Provider<SetTimeUpdate> setTimeUpdateProvider,
      Provider<SetPreRoomInfo> setPreRoomInfoProvider) {
    this.getAudioChatInfoProvider = getAudioChatInfoProvider;
    this.setAudioBreakAwayProvider = setAudioBreakAwayProvider;
    this.setMemberInfoProvider = setMemberInfoProvider;
    this.setMemoInfoProvider = setMemoInfoProvider;
    this.setTimeUpdateProvider = setTimeUpdateProvider;
    this.setPreRoomInfoProvider = setPreRoomInfoProvider;
  }

  @Override
  public AudioRoomViewModel get() {
    // The argument order must match the constructor. For example, swapping setMemberInfo and
    // setMemoInfo here would not compile, since their types differ.
    return newInstance(getAudioChatInfoProvider.get(), setAudioBreakAwayProvider.get(), setMemberInfoProvider.get(), setMemoInfoProvider.get(), setTimeUpdateProvider.get(), setPreRoomInfoProvider.get());
  }

  public static AudioRoomViewModel_Factory create(
      Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetAudioBreakAway> setAudioBreakAwayProvider,
      Provider<SetMemberInfo> setMemberInfoProvider, Provider<SetMemoInfo> setMemoInfoProvider,
      Provider<SetTimeUpdate> setTimeUpdateProvider,
      Provider<SetPreRoomInfo> setPreRoomInfoProvider) {
    return new AudioRoomViewModel_Factory(getAudioChatInfoProvider, setAudioBreakAwayProvider, setMemberInfoProvider, setMemoInfoProvider, setTimeUpdateProvider, setPreRoomInfoProvider);
  }

  public static AudioRoomViewModel newInstance(GetAudioChatInfo getAudioChatInfo,
      SetAudioBreakAway setAudioBreakAway, SetMemberInfo setMemberInfo, SetMemoInfo setMemoInfo,
      SetTimeUpdate setTimeUpdate, SetPreRoomInfo setPreRoomInfo) {
    // This can be called directly with ready instances, bypassing the Providers.
    return new AudioRoomViewModel(getAudioChatInfo, setAudioBreakAway, setMemberInfo, setMemoInfo, setTimeUpdate, setPreRoomInfo);
  }
}
