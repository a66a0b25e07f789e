/*
 * Creates WidgetQuickMenuUseCase instances for injection, resolving the one ServiceRepository
 * dependency from its stored provider on each request.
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
public final class WidgetQuickMenuUseCase_Factory implements Factory<WidgetQuickMenuUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public WidgetQuickMenuUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WidgetQuickMenuUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static WidgetQuickMenuUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new WidgetQuickMenuUseCase_Factory(repositoryProvider);
  }

  /**
   * Plain constructor call with no provider involved, so tests or other factories can build the
   * use case from a repository they already hold.
   */
  public static WidgetQuickMenuUseCase newInstance(ServiceRepository repository) {
    return new WidgetQuickMenuUseCase(repository);
  }
}
