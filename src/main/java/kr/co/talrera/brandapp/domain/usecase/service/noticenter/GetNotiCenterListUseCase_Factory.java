/*
 * Builds GetNotiCenterListUseCase objects, the one use case in this group needing six
 * dependencies: a NotiCenterRepository, a PrefNotificationCenter, an Android Context, a
 * PrefDefault, a ResourceProvider and an AppConfig. The factory keeps a provider for each, create
 * and the constructor take them in one fixed order, and get resolves all six and passes them to
 * newInstance, which forwards them positionally to the use case constructor.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotiCenterListUseCase_Factory implements Factory<GetNotiCenterListUseCase> {
  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<PrefNotificationCenter> prefNotificationCenterProvider;

  // Context is supplied through a Provider like the other dependencies, so the factory holds no
  // Context itself; which Context arrives depends on the provider bound for it.
  private final Provider<Context> contextProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<AppConfig> appConfigProvider;

  public GetNotiCenterListUseCase_Factory(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<PrefNotificationCenter> prefNotificationCenterProvider,
      Provider<Context> contextProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppConfig> appConfigProvider) {
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.prefNotificationCenterProvider = prefNotificationCenterProvider;
    this.contextProvider = contextProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GetNotiCenterListUseCase get() {
    // Arguments are evaluated left to right, so the six providers are queried in field order,
    // repository first and AppConfig last, every time get runs; if any provider throws, no use
    // case is built.
    return newInstance(notiCenterRepositoryProvider.get(),
        prefNotificationCenterProvider.get(),
        contextProvider.get(),
        prefDefaultProvider.get(),
        resourceProviderProvider.get(),
        appConfigProvider.get());
  }

  public static GetNotiCenterListUseCase_Factory create(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<PrefNotificationCenter> prefNotificationCenterProvider,
      Provider<Context> contextProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AppConfig> appConfigProvider) {
    // Argument order here mirrors the constructor signature; since every parameter has a distinct
    // type, a reordering would fail to compile rather than silently swap dependencies.
    return new GetNotiCenterListUseCase_Factory(notiCenterRepositoryProvider, prefNotificationCenterProvider, contextProvider, prefDefaultProvider, resourceProviderProvider, appConfigProvider);
  }

  public static GetNotiCenterListUseCase newInstance(
      NotiCenterRepository notiCenterRepository,
      PrefNotificationCenter prefNotificationCenter, Context context,
      PrefDefault prefDefault, ResourceProvider resourceProvider, AppConfig appConfig) {
    return new GetNotiCenterListUseCase(notiCenterRepository, prefNotificationCenter, context, prefDefault, resourceProvider, appConfig);
  }
}
