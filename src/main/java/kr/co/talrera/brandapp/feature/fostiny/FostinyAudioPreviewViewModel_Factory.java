/*
 * Produces FostinyAudioPreviewViewModel objects by resolving four use-case providers and passing
 * the results to the view model constructor; create() and the public constructor only store the
 * providers, and get() does the resolving on every call.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfoPayLater;
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTestChangePayAndMethod;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FostinyAudioPreviewViewModel_Factory implements Factory<FostinyAudioPreviewViewModel> {
  /**
   * One provider per constructor argument, held unresolved so each view model gets whatever the
   * provider returns when get() runs.
   */
  private final Provider<GetAudioChatInfo> getAudioChatInfoProvider;

  private final Provider<SetMemberInfo> setMemberInfoProvider;

  private final Provider<SetMemberInfoPayLater> setMemberInfoPayLaterProvider;

  private final Provider<SetTestChangePayAndMethod> setTestChangePayAndMethodProvider;

  public FostinyAudioPreviewViewModel_Factory(
      Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetMemberInfo> setMemberInfoProvider,
      Provider<SetMemberInfoPayLater> setMemberInfoPayLaterProvider,
      Provider<SetTestChangePayAndMethod> setTestChangePayAndMethodProvider) {
    this.getAudioChatInfoProvider = getAudioChatInfoProvider;
    this.setMemberInfoProvider = setMemberInfoProvider;
    this.setMemberInfoPayLaterProvider = setMemberInfoPayLaterProvider;
    this.setTestChangePayAndMethodProvider = setTestChangePayAndMethodProvider;
  }

  @Override
  public FostinyAudioPreviewViewModel get() {
    // Providers are resolved left to right, chat info, member info, pay-later member info, then
    // the test pay method change; a failure in one leaves the later ones unrequested.
    return newInstance(getAudioChatInfoProvider.get(), setMemberInfoProvider.get(), setMemberInfoPayLaterProvider.get(), setTestChangePayAndMethodProvider.get());
  }

  /**
   * Static counterpart of the constructor, used when the graph is wired.
   */
  public static FostinyAudioPreviewViewModel_Factory create(
      Provider<GetAudioChatInfo> getAudioChatInfoProvider,
      Provider<SetMemberInfo> setMemberInfoProvider,
      Provider<SetMemberInfoPayLater> setMemberInfoPayLaterProvider,
      Provider<SetTestChangePayAndMethod> setTestChangePayAndMethodProvider) {
    return new FostinyAudioPreviewViewModel_Factory(getAudioChatInfoProvider, setMemberInfoProvider, setMemberInfoPayLaterProvider, setTestChangePayAndMethodProvider);
  }

  /**
   * Usable without providers; the four argument types all differ, so a wrong order fails to
   * compile rather than mixing up use cases.
   */
  public static FostinyAudioPreviewViewModel newInstance(GetAudioChatInfo getAudioChatInfo,
      SetMemberInfo setMemberInfo, SetMemberInfoPayLater setMemberInfoPayLater,
      SetTestChangePayAndMethod setTestChangePayAndMethod) {
    return new FostinyAudioPreviewViewModel(getAudioChatInfo, setMemberInfo, setMemberInfoPayLater, setTestChangePayAndMethod);
  }
}
