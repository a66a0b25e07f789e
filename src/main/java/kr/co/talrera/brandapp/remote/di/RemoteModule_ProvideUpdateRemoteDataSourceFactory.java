/*
 * Builds an UpdateRemoteDataSource for Dagger by passing an UpdateAPIs and a GAFabricAnalytics to
 * RemoteModule.provideUpdateRemoteDataSource. Each is taken from its own provider at call time.
 * Nothing is cached here, so every get() runs the module method again. A null result is rejected
 * before it reaches the caller.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs;
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource;

/**
 * Empty scope and qualifier metadata mark this binding as unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideUpdateRemoteDataSourceFactory implements Factory<UpdateRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<UpdateAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public RemoteModule_ProvideUpdateRemoteDataSourceFactory(RemoteModule module,
      Provider<UpdateAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateRemoteDataSource get() {
    // Both providers are queried on every call: apis first, then analytics, following Java's
    // left-to-right argument order. If the module method returns null, checkNotNullFromProvides
    // throws a NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideUpdateRemoteDataSource(apisProvider.get(), analyticsProvider.get()));
  }

  /**
   * Only stores the providers, so no dependency is resolved until get() is called.
   */
  public static RemoteModule_ProvideUpdateRemoteDataSourceFactory create(RemoteModule module,
      Provider<UpdateAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new RemoteModule_ProvideUpdateRemoteDataSourceFactory(module, apisProvider, analyticsProvider);
  }

  /**
   * Proxies {@link RemoteModule#provideUpdateRemoteDataSource(UpdateAPIs, GAFabricAnalytics)}.
   */
  public static UpdateRemoteDataSource provideUpdateRemoteDataSource(RemoteModule instance,
      UpdateAPIs apis, GAFabricAnalytics analytics) {
    // Runs the same module call with arguments the caller has already resolved, skipping the
    // providers but keeping the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateRemoteDataSource(apis, analytics));
  }
}
