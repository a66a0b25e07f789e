/*
 * Builds AudioPreviewViewModel instances from two use-case Providers. get() pulls a value from
 * each Provider and hands both to newInstance, which calls the constructor. create() only wraps
 * the Providers. Nothing is cached here, so every get() returns a new view model.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.mentoring.GetAudioChatInfo;
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetPreRoomInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudioPreviewViewModel_Factory implements Factory<AudioPreviewViewModel> {
  private final Provider<GetAudioChatInfo> getAudioChatInfoProvider;

  private final Provider<SetPreRoomInfo> setPreRoomInfoProvider;

  public AudioPreviewViewModel_Factory(Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetPreRoomInfo> setPreRoomInfoProvider) {
    this.getAudioChatInfoProvider = getAudioChatInfoProvider;
    this.setPreRoomInfoProvider = setPreRoomInfoProvider;
  }

  @Override
  public AudioPreviewViewModel get() {
    // The argument order must match the constructor: the chat-info getter first, then the pre-room
    // setter.
    return newInstance(getAudioChatInfoProvider.get(), setPreRoomInfoProvider.get());
  }

  public static AudioPreviewViewModel_Factory create(
      Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetPreRoomInfo> setPreRoomInfoProvider) {
    return new AudioPreviewViewModel_Factory(getAudioChatInfoProvider, setPreRoomInfoProvider);
  }

  public static AudioPreviewViewModel newInstance(GetAudioChatInfo getAudioChatInfo,
      SetPreRoomInfo setPreRoomInfo) {
    return new AudioPreviewViewModel(getAudioChatInfo, setPreRoomInfo);
  }
}
