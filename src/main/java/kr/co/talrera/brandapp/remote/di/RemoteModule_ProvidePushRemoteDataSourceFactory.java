/*
 * Creates PushRemoteDataSource objects by giving the RemoteModule four collaborators: the PushAPIs
 * client, PrefDefault storage, GAFabricAnalytics and ActionLogger. Each get() obtains all four
 * from their providers, then calls the static providePushRemoteDataSource, which passes them to
 * the module and throws NullPointerException on a null result. No scope is recorded, so nothing is
 * reused here and each call goes through the module again.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.PushAPIs;
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvidePushRemoteDataSourceFactory implements Factory<PushRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<PushAPIs> pushAPIsProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  public RemoteModule_ProvidePushRemoteDataSourceFactory(RemoteModule module,
      Provider<PushAPIs> pushAPIsProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<ActionLogger> actionLoggerProvider) {
    this.module = module;
    this.pushAPIsProvider = pushAPIsProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.actionLoggerProvider = actionLoggerProvider;
  }

  // Dependencies are resolved in the order pushAPIs, prefDefault, gaFabricAnalytics, actionLogger;
  // a failure in any provider stops the later ones from running and the module from being called.
  @Override
  public PushRemoteDataSource get() {
    return providePushRemoteDataSource(module, pushAPIsProvider.get(), prefDefaultProvider.get(), gaFabricAnalyticsProvider.get(), actionLoggerProvider.get());
  }

  public static RemoteModule_ProvidePushRemoteDataSourceFactory create(RemoteModule module,
      Provider<PushAPIs> pushAPIsProvider, Provider<PrefDefault> prefDefaultProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<ActionLogger> actionLoggerProvider) {
    return new RemoteModule_ProvidePushRemoteDataSourceFactory(module, pushAPIsProvider, prefDefaultProvider, gaFabricAnalyticsProvider, actionLoggerProvider);
  }

  // The parameter order here matches the module method, so adding a dependency means changing the
  // fields, constructor, create(), get() and this method together.
  public static PushRemoteDataSource providePushRemoteDataSource(RemoteModule instance,
      PushAPIs pushAPIs, PrefDefault prefDefault, GAFabricAnalytics gaFabricAnalytics,
      ActionLogger actionLogger) {
    return Preconditions.checkNotNullFromProvides(instance.providePushRemoteDataSource(pushAPIs, prefDefault, gaFabricAnalytics, actionLogger));
  }
}
