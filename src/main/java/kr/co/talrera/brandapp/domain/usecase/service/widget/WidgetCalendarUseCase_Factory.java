/*
 * Turns a ServiceRepository provider into WidgetCalendarUseCase objects; get() resolves the
 * provider and delegates construction to newInstance.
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
public final class WidgetCalendarUseCase_Factory implements Factory<WidgetCalendarUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public WidgetCalendarUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WidgetCalendarUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry used when the graph is assembled; it only stores the provider and does not call
   * it, so no repository is touched until get().
   */
  public static WidgetCalendarUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new WidgetCalendarUseCase_Factory(repositoryProvider);
  }

  public static WidgetCalendarUseCase newInstance(ServiceRepository repository) {
    return new WidgetCalendarUseCase(repository);
  }
}
