/*
 * Builds AudioRoomViewModel instances for Dagger. Each get call pulls a MentoringServiceRepository
 * from the provider and hands it to the view model's constructor.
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
public final class AudioRoomViewModel_Factory implements Factory<AudioRoomViewModel> {
  private final Provider<MentoringServiceRepository> repositoryProvider;

  public AudioRoomViewModel_Factory(
      Provider<MentoringServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AudioRoomViewModel get() {
    // The provider is asked again on each call, so whether view models share one repository
    // depends on the repository's binding, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static AudioRoomViewModel_Factory create(
      Provider<MentoringServiceRepository> repositoryProvider) {
    return new AudioRoomViewModel_Factory(repositoryProvider);
  }

  // Static builder usable without a factory instance; get delegates here, so both routes construct
  // the view model identically.
  public static AudioRoomViewModel newInstance(MentoringServiceRepository repository) {
    return new AudioRoomViewModel(repository);
  }
}
