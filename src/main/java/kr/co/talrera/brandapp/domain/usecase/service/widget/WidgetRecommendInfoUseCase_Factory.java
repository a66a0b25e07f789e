/*
 * Builds WidgetRecommendInfoUseCase objects, each from a ServiceRepository taken from the provider
 * held in a final field set once at construction.
 */
package kr.co.talrera.brandapp.domain.usecase.service.widget;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetRecommendInfoUseCase_Factory implements Factory<WidgetRecommendInfoUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public WidgetRecommendInfoUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WidgetRecommendInfoUseCase get() {
    // Order is provider first, constructor second; an exception thrown while resolving the
    // repository stops creation before any use case exists.
    return newInstance(repositoryProvider.get());
  }

  public static WidgetRecommendInfoUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new WidgetRecommendInfoUseCase_Factory(repositoryProvider);
  }

  public static WidgetRecommendInfoUseCase newInstance(ServiceRepository repository) {
    return new WidgetRecommendInfoUseCase(repository);
  }
}
