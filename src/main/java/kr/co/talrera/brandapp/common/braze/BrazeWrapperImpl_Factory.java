/*
 * Constructs BrazeWrapperImpl from three injected dependencies: a ResourceProvider, a PrefDefault
 * and a GetPushAgreeUseCase. The factory stores one provider for each, and get() resolves all
 * three in that order and forwards them to newInstance, the single place the constructor is
 * invoked. No result is cached, so repeated get() calls return distinct instances.
 */
package kr.co.talrera.brandapp.common.braze;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.push.GetPushAgreeUseCase;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrazeWrapperImpl_Factory implements Factory<BrazeWrapperImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  /**
   * This third dependency is what sets this factory apart from the Airbridge and Amplitude ones.
   * Its position in the create, constructor and newInstance argument lists must match the
   * BrazeWrapperImpl constructor.
   */
  private final Provider<GetPushAgreeUseCase> getPushAgreeUseCaseProvider;

  public BrazeWrapperImpl_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PrefDefault> prefDefaultProvider,
      Provider<GetPushAgreeUseCase> getPushAgreeUseCaseProvider) {
    this.resourceProvider = resourceProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.getPushAgreeUseCaseProvider = getPushAgreeUseCaseProvider;
  }

  @Override
  public BrazeWrapperImpl get() {
    return newInstance(resourceProvider.get(), prefDefaultProvider.get(), getPushAgreeUseCaseProvider.get());
  }

  public static BrazeWrapperImpl_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<GetPushAgreeUseCase> getPushAgreeUseCaseProvider) {
    return new BrazeWrapperImpl_Factory(resourceProvider, prefDefaultProvider, getPushAgreeUseCaseProvider);
  }

  public static BrazeWrapperImpl newInstance(ResourceProvider resourceProvider,
      PrefDefault prefDefault, GetPushAgreeUseCase getPushAgreeUseCase) {
    return new BrazeWrapperImpl(resourceProvider, prefDefault, getPushAgreeUseCase);
  }
}
