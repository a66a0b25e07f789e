/*
 * Supplies a WidgetRemoteDataSource by calling
 * RemoteModule.provideWidgetQuickLinkInfoRemoteDataSource with a WidgetAPIs and a
 * GAFabricAnalytics from the stored providers. Its method name mentions quick-link info, but the
 * value is typed as WidgetRemoteDataSource. The factory keeps no instance, so each get() builds
 * the value anew through the module. It refuses a null module result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs;
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource;

/**
 * Blank scope and qualifier metadata: the binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory implements Factory<WidgetRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<WidgetAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory(RemoteModule module,
      Provider<WidgetAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WidgetRemoteDataSource get() {
    // Each call resolves apisProvider before analyticsProvider and passes both straight to the
    // module method. A null return makes checkNotNullFromProvides throw a NullPointerException.
    return
        Preconditions.checkNotNullFromProvides(
            module.provideWidgetQuickLinkInfoRemoteDataSource(apisProvider.get(), analyticsProvider.get()));
  }

  /**
   * Holds the providers unresolved; they are first read inside get().
   */
  public static RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory create(RemoteModule module,
      Provider<WidgetAPIs> apisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new RemoteModule_ProvideWidgetQuickLinkInfoRemoteDataSourceFactory(module, apisProvider, analyticsProvider);
  }

  /**
   * Proxies {@link RemoteModule#provideWidgetQuickLinkInfoRemoteDataSource(WidgetAPIs, GAFabricAnalytics)}.
   */
  public static WidgetRemoteDataSource provideWidgetQuickLinkInfoRemoteDataSource(
      RemoteModule instance, WidgetAPIs apis, GAFabricAnalytics analytics) {
    // For callers that already hold the module and both arguments: the providers are bypassed, but
    // the same non-null rule applies.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetQuickLinkInfoRemoteDataSource(apis, analytics));
  }
}
