/*
 * Builds AudioPreviewViewModel instances for Dagger. Each get call pulls a
 * MentoringServiceRepository from the provider and passes it to the view model's constructor.
 */
package kr.co.talrera.brandapp.ui.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.MentoringServiceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPreviewViewModel_Factory implements Factory<AudioPreviewViewModel> {
  private final Provider<MentoringServiceRepository> repositoryProvider;

  public AudioPreviewViewModel_Factory(
      Provider<MentoringServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AudioPreviewViewModel get() {
    // The provider is asked again on each call, so whether view models share one repository
    // depends on how the repository is bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static AudioPreviewViewModel_Factory create(
      Provider<MentoringServiceRepository> repositoryProvider) {
    return new AudioPreviewViewModel_Factory(repositoryProvider);
  }

  // Static builder usable without a factory instance; get delegates here, so both routes build the
  // view model the same way.
  public static AudioPreviewViewModel newInstance(MentoringServiceRepository repository) {
    return new AudioPreviewViewModel(repository);
  }
}
