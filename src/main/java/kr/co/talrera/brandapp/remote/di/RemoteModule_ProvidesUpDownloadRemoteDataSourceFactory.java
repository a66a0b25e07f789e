/*
 * Creates an UpDownloadRemoteDataSource by passing an UpDownloadAPIs and a GAFabricAnalytics, each
 * taken from its provider when get() runs, to RemoteModule.providesUpDownloadRemoteDataSource. The
 * factory never keeps the built value, so repeated get() calls each reach the module. A null
 * result is turned into an exception before it leaves this class.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs;
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource;

/**
 * Metadata declares a Singleton scope with no qualifier. Because nothing is cached here, one
 * shared instance can only come from a wrapper around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory implements Factory<UpDownloadRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<UpDownloadAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory(RemoteModule module,
      Provider<UpDownloadAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpDownloadRemoteDataSource get() {
    // Both dependencies are resolved on each call, UpDownloadAPIs first and analytics second by
    // argument order. A null from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.providesUpDownloadRemoteDataSource(apisProvider.get(), analyticsProvider.get()));
  }

  /**
   * Only records the module and providers; nothing is requested from them yet.
   */
  public static RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory create(RemoteModule module,
      Provider<UpDownloadAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new RemoteModule_ProvidesUpDownloadRemoteDataSourceFactory(module, apisProvider, analyticsProvider);
  }

  /**
   * Proxies {@link RemoteModule#providesUpDownloadRemoteDataSource(UpDownloadAPIs, GAFabricAnalytics)}.
   */
  public static UpDownloadRemoteDataSource providesUpDownloadRemoteDataSource(
      RemoteModule instance, UpDownloadAPIs apis, GAFabricAnalytics analytics) {
    // Runs the provision with arguments the caller has already resolved, bypassing the providers
    // but keeping the non-null rule.
    return Preconditions.checkNotNullFromProvides(instance.providesUpDownloadRemoteDataSource(apis, analytics));
  }
}
