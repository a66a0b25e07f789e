/*
 * Builds an AppInitializeRemoteDataSource for Dagger. It takes an AppInitializeAPIs and a
 * GAFabricAnalytics from their providers and hands both to
 * RemoteModule.provideAppInitializeRemoteDataSource. Component code can go through the instance
 * and get(), or call the static helper directly with objects it already holds. Both routes end in
 * the same null check.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs;
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource;

/**
 * Empty qualifier and scope metadata mark an unqualified, unscoped binding. This class reuses no
 * instance, so each get() builds a new data source.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteModule_ProvideAppInitializeRemoteDataSourceFactory implements Factory<AppInitializeRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<AppInitializeAPIs> appInitializeApisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public RemoteModule_ProvideAppInitializeRemoteDataSourceFactory(RemoteModule module,
      Provider<AppInitializeAPIs> appInitializeApisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.appInitializeApisProvider = appInitializeApisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AppInitializeRemoteDataSource get() {
    // Provider.get() runs on every call here, the APIs first and the analytics second, so any work
    // those providers do is repeated for each data source.
    return provideAppInitializeRemoteDataSource(module, appInitializeApisProvider.get(), analyticsProvider.get());
  }

  public static RemoteModule_ProvideAppInitializeRemoteDataSourceFactory create(RemoteModule module,
      Provider<AppInitializeAPIs> appInitializeApisProvider,
      Provider<GAFabricAnalytics> analyticsProvider) {
    return new RemoteModule_ProvideAppInitializeRemoteDataSourceFactory(module, appInitializeApisProvider, analyticsProvider);
  }

  public static AppInitializeRemoteDataSource provideAppInitializeRemoteDataSource(
      RemoteModule instance, AppInitializeAPIs appInitializeApis, GAFabricAnalytics analytics) {
    // Throws NullPointerException if the module method returns null, so a null is reported here
    // instead of reaching the code that receives the data source.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInitializeRemoteDataSource(appInitializeApis, analytics));
  }
}
