/*
 * Builds GetNotiCenterListUseCase objects from three collaborators: a NotiCenterRepository, the
 * PrefNotificationCenter storage object and an Android Context. Each get() resolves all three
 * providers and passes them to newInstance, which calls the use case constructor; because no scope
 * is declared, each call yields a new use case. Which Context arrives is set by the component
 * wiring, not by this factory.
 */
package kr.co.talrera.brandapp.domain.noticenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter;
import kr.co.talrera.brandapp.network.repository.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotiCenterListUseCase_Factory implements Factory<GetNotiCenterListUseCase> {
  private final Provider<NotiCenterRepository> repositoryProvider;

  private final Provider<PrefNotificationCenter> prefNotificationCenterProvider;

  // Kept as a Provider so the Context is looked up on each get() rather than captured once when
  // the factory is created.
  private final Provider<Context> contextProvider;

  public GetNotiCenterListUseCase_Factory(Provider<NotiCenterRepository> repositoryProvider,
      Provider<PrefNotificationCenter> prefNotificationCenterProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefNotificationCenterProvider = prefNotificationCenterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetNotiCenterListUseCase get() {
    return newInstance(repositoryProvider.get(), prefNotificationCenterProvider.get(), contextProvider.get());
  }

  public static GetNotiCenterListUseCase_Factory create(
      Provider<NotiCenterRepository> repositoryProvider,
      Provider<PrefNotificationCenter> prefNotificationCenterProvider,
      Provider<Context> contextProvider) {
    return new GetNotiCenterListUseCase_Factory(repositoryProvider, prefNotificationCenterProvider, contextProvider);
  }

  // Arguments reach the constructor in the same order the providers are resolved in get(); both
  // sides must stay matched.
  public static GetNotiCenterListUseCase newInstance(NotiCenterRepository repository,
      PrefNotificationCenter prefNotificationCenter, Context context) {
    return new GetNotiCenterListUseCase(repository, prefNotificationCenter, context);
  }
}
