/*
 * Builds CompanyProfileViewModel from three use cases: BlockMember, GetSuggestHistory and
 * GetMemberProfile. The constructor only stores one provider per use case. Each get() pulls a
 * fresh value from all three providers and hands them to newInstance, which calls the view model's
 * constructor. create() is just a static way to build the factory from the same providers.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMemberProfile;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyProfileViewModel_Factory implements Factory<CompanyProfileViewModel> {
  // Providers are stored instead of the use cases themselves, so nothing is resolved until get()
  // runs.
  private final Provider<BlockMember> blockMemberProvider;

  private final Provider<GetSuggestHistory> getSuggestHistoryProvider;

  private final Provider<GetMemberProfile> getMemberProfileProvider;

  public CompanyProfileViewModel_Factory(Provider<BlockMember> blockMemberProvider,
      Provider<GetSuggestHistory> getSuggestHistoryProvider,
      Provider<GetMemberProfile> getMemberProfileProvider) {
    this.blockMemberProvider = blockMemberProvider;
    this.getSuggestHistoryProvider = getSuggestHistoryProvider;
    this.getMemberProfileProvider = getMemberProfileProvider;
  }

  @Override
  public CompanyProfileViewModel get() {
    // The arguments follow newInstance's parameter order: blockMember, getSuggestHistory, then
    // getMemberProfile. The three types differ, so a reordering would fail to compile rather than
    // silently swap values.
    return newInstance(blockMemberProvider.get(), getSuggestHistoryProvider.get(), getMemberProfileProvider.get());
  }

  public static CompanyProfileViewModel_Factory create(Provider<BlockMember> blockMemberProvider,
      Provider<GetSuggestHistory> getSuggestHistoryProvider,
      Provider<GetMemberProfile> getMemberProfileProvider) {
    return new CompanyProfileViewModel_Factory(blockMemberProvider, getSuggestHistoryProvider, getMemberProfileProvider);
  }

  // Builds the view model directly from use cases the caller already holds, bypassing the
  // providers. The constructor must accept exactly these three parameters in this order.
  public static CompanyProfileViewModel newInstance(BlockMember blockMember,
      GetSuggestHistory getSuggestHistory, GetMemberProfile getMemberProfile) {
    return new CompanyProfileViewModel(blockMember, getSuggestHistory, getMemberProfile);
  }
}
