/*
 * Builds DevViewModel instances for Dagger: get asks the provider for an AddTestDeviceTokenUseCase
 * on every call and passes it to newInstance, which runs the view model's constructor.
 */
package kr.co.talrera.brandapp.ui.devset;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.usecase.service.addtest.AddTestDeviceTokenUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevViewModel_Factory implements Factory<DevViewModel> {
  /**
   * The provider is queried only when get runs, so the use case is not resolved until a view model
   * is actually requested.
   */
  private final Provider<AddTestDeviceTokenUseCase> addTestDeviceTokenUseCaseProvider;

  public DevViewModel_Factory(
      Provider<AddTestDeviceTokenUseCase> addTestDeviceTokenUseCaseProvider) {
    this.addTestDeviceTokenUseCaseProvider = addTestDeviceTokenUseCaseProvider;
  }

  @Override
  public DevViewModel get() {
    return newInstance(addTestDeviceTokenUseCaseProvider.get());
  }

  public static DevViewModel_Factory create(
      Provider<AddTestDeviceTokenUseCase> addTestDeviceTokenUseCaseProvider) {
    return new DevViewModel_Factory(addTestDeviceTokenUseCaseProvider);
  }

  /**
   * Nothing is cached here, so every call returns a distinct view model.
   */
  public static DevViewModel newInstance(AddTestDeviceTokenUseCase addTestDeviceTokenUseCase) {
    return new DevViewModel(addTestDeviceTokenUseCase);
  }
}
