/*
 * Builds a SendLogRemoteDataSource by handing a SendLogAPIs and a GAFabricAnalytics to
 * RemoteModule.providesSendLogRemoteDataSource. Both are read from their providers when get()
 * runs. SendLogAPIs is the type made by RemoteModule_ProvidesSendLogAPIsFactory. No instance is
 * stored, so each get() repeats the module call, and a null return is refused.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs;
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource;

/**
 * The binding is Singleton-scoped with no qualifier. Since this class never caches, the single
 * instance has to be kept by whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvidesSendLogRemoteDataSourceFactory implements Factory<SendLogRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<SendLogAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public RemoteModule_ProvidesSendLogRemoteDataSourceFactory(RemoteModule module,
      Provider<SendLogAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SendLogRemoteDataSource get() {
    // apisProvider is read before analyticsProvider, following Java argument order. A null from
    // the module method makes checkNotNullFromProvides throw a NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.providesSendLogRemoteDataSource(apisProvider.get(), analyticsProvider.get()));
  }

  /**
   * Keeps the three references without resolving either provider.
   */
  public static RemoteModule_ProvidesSendLogRemoteDataSourceFactory create(RemoteModule module,
      Provider<SendLogAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new RemoteModule_ProvidesSendLogRemoteDataSourceFactory(module, apisProvider, analyticsProvider);
  }

  /**
   * Proxies {@link RemoteModule#providesSendLogRemoteDataSource(SendLogAPIs, GAFabricAnalytics)}.
   */
  public static SendLogRemoteDataSource providesSendLogRemoteDataSource(RemoteModule instance,
      SendLogAPIs apis, GAFabricAnalytics analytics) {
    // Takes already resolved arguments, skips the providers and keeps the non-null rule.
    return Preconditions.checkNotNullFromProvides(instance.providesSendLogRemoteDataSource(apis, analytics));
  }
}
