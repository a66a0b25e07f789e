/*
 * Builds a PushScrapRemoteDataSource from a PushScrapAPIs client and a GAFabricAnalytics instance
 * by delegating to the RemoteModule. get() draws one value from each provider, then hands them to
 * the static providePushScrapRemoteDataSource, which calls the module and turns a null result into
 * a NullPointerException. Empty scope metadata means every request goes back through the module.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs;
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvidePushScrapRemoteDataSourceFactory implements Factory<PushScrapRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<PushScrapAPIs> pushScrapAPIsProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  public RemoteModule_ProvidePushScrapRemoteDataSourceFactory(RemoteModule module,
      Provider<PushScrapAPIs> pushScrapAPIsProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    this.module = module;
    this.pushScrapAPIsProvider = pushScrapAPIsProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
  }

  // PushScrapAPIs is fetched before GAFabricAnalytics because Java evaluates arguments left to
  // right; an exception from either provider means the module is not called.
  @Override
  public PushScrapRemoteDataSource get() {
    return providePushScrapRemoteDataSource(module, pushScrapAPIsProvider.get(), gaFabricAnalyticsProvider.get());
  }

  public static RemoteModule_ProvidePushScrapRemoteDataSourceFactory create(RemoteModule module,
      Provider<PushScrapAPIs> pushScrapAPIsProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider) {
    return new RemoteModule_ProvidePushScrapRemoteDataSourceFactory(module, pushScrapAPIsProvider, gaFabricAnalyticsProvider);
  }

  // Also usable directly with ready objects, bypassing the providers, while keeping the same null
  // check.
  public static PushScrapRemoteDataSource providePushScrapRemoteDataSource(RemoteModule instance,
      PushScrapAPIs pushScrapAPIs, GAFabricAnalytics gaFabricAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providePushScrapRemoteDataSource(pushScrapAPIs, gaFabricAnalytics));
  }
}
