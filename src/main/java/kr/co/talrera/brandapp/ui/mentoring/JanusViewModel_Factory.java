/*
 * Builds JanusViewModel instances for Dagger. Each get call pulls a JanusRepository from the
 * provider and passes it to the view model's constructor.
 */
package kr.co.talrera.brandapp.ui.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.JanusRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JanusViewModel_Factory implements Factory<JanusViewModel> {
  private final Provider<JanusRepository> repositoryProvider;

  public JanusViewModel_Factory(Provider<JanusRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JanusViewModel get() {
    // The provider is asked again on each call, so whether view models share one repository
    // depends on its binding, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static JanusViewModel_Factory create(Provider<JanusRepository> repositoryProvider) {
    return new JanusViewModel_Factory(repositoryProvider);
  }

  // Static builder usable without a factory instance; get delegates here, so both routes construct
  // the view model the same way.
  public static JanusViewModel newInstance(JanusRepository repository) {
    return new JanusViewModel(repository);
  }
}
