/*
 * Builds ProfileViewModel from two use cases, GetMyProfileInfo and SetProfile. The constructor
 * only stores their providers. Each get() takes one value from each provider and passes them, in
 * that order, to newInstance, which calls the view model's constructor. create() builds the
 * factory from the same two providers.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.messenger.GetMyProfileInfo;
import kr.co.talrera.brandapp.domain.usecase.messenger.SetProfile;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  // Providers are held rather than instances, so neither use case is resolved until get() runs.
  private final Provider<GetMyProfileInfo> getMyProfileInfoProvider;

  private final Provider<SetProfile> setProfileProvider;

  public ProfileViewModel_Factory(Provider<GetMyProfileInfo> getMyProfileInfoProvider,
      Provider<SetProfile> setProfileProvider) {
    this.getMyProfileInfoProvider = getMyProfileInfoProvider;
    this.setProfileProvider = setProfileProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The arguments follow newInstance's order, getMyProfileInfo then setProfile. The types
    // differ, so swapping them would not compile.
    return newInstance(getMyProfileInfoProvider.get(), setProfileProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<GetMyProfileInfo> getMyProfileInfoProvider, Provider<SetProfile> setProfileProvider) {
    return new ProfileViewModel_Factory(getMyProfileInfoProvider, setProfileProvider);
  }

  // Builds the view model directly from use cases the caller already has, skipping the providers.
  public static ProfileViewModel newInstance(GetMyProfileInfo getMyProfileInfo,
      SetProfile setProfile) {
    return new ProfileViewModel(getMyProfileInfo, setProfile);
  }
}
