/*
 * Supplies a ServiceCheckRemoteDataSource by calling
 * RemoteModule.providesServiceCheckRemoteDataSource with a ServiceCheckAPIs and a
 * GAFabricAnalytics. Each is fetched from its provider at the moment get() runs. The factory holds
 * only the module and the two providers, never a built value, so every get() produces whatever the
 * module returns for that call. A null return stops with an exception.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs;
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource;

/**
 * Metadata gives a Singleton scope and no qualifier. This class does not enforce single-instance
 * behaviour itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory implements Factory<ServiceCheckRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<ServiceCheckAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory(RemoteModule module,
      Provider<ServiceCheckAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ServiceCheckRemoteDataSource get() {
    // On each call the APIs provider is read first and the analytics provider second. The module
    // result then goes through checkNotNullFromProvides, which throws a NullPointerException on
    // null.
    return
        Preconditions.checkNotNullFromProvides(
            module.providesServiceCheckRemoteDataSource(apisProvider.get(), analyticsProvider.get()));
  }

  /**
   * Defers all dependency resolution to get(); it only stores what it is given.
   */
  public static RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory create(RemoteModule module,
      Provider<ServiceCheckAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new RemoteModule_ProvidesServiceCheckRemoteDataSourceFactory(module, apisProvider, analyticsProvider);
  }

  /**
   * Proxies {@link RemoteModule#providesServiceCheckRemoteDataSource(ServiceCheckAPIs, GAFabricAnalytics)}.
   */
  public static ServiceCheckRemoteDataSource providesServiceCheckRemoteDataSource(
      RemoteModule instance, ServiceCheckAPIs apis, GAFabricAnalytics analytics) {
    // Lets a caller that already holds the module and both arguments run the provision directly,
    // under the same null rule.
    return Preconditions.checkNotNullFromProvides(instance.providesServiceCheckRemoteDataSource(apis, analytics));
  }
}
