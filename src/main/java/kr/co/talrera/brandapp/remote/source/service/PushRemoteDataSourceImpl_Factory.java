/*
 * Builds PushRemoteDataSourceImpl from four dependencies: PushAPIs, PrefDefault, GAFabricAnalytics
 * and ActionLogger. get() resolves each provider once, in that order, and forwards the values to
 * newInstance, which calls the constructor, so every call yields a new instance. create stores
 * providers for later resolution. newInstance serves callers that already hold all four values.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.PushAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PushRemoteDataSourceImpl_Factory implements Factory<PushRemoteDataSourceImpl> {
  private final Provider<PushAPIs> apisProvider;

  private final Provider<PrefDefault> prefProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  private final Provider<ActionLogger> loggerProvider;

  /**
   * The providers are stored without being resolved or null-checked. A null one fails only when
   * get() runs.
   */
  public PushRemoteDataSourceImpl_Factory(Provider<PushAPIs> apisProvider,
      Provider<PrefDefault> prefProvider, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<ActionLogger> loggerProvider) {
    this.apisProvider = apisProvider;
    this.prefProvider = prefProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PushRemoteDataSourceImpl get() {
    // Java evaluates these arguments left to right. A provider that throws therefore stops
    // resolution before the later providers are queried.
    return newInstance(apisProvider.get(), prefProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static PushRemoteDataSourceImpl_Factory create(Provider<PushAPIs> apisProvider,
      Provider<PrefDefault> prefProvider, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<ActionLogger> loggerProvider) {
    return new PushRemoteDataSourceImpl_Factory(apisProvider, prefProvider, analyticsProvider, loggerProvider);
  }

  public static PushRemoteDataSourceImpl newInstance(PushAPIs apis, PrefDefault pref,
      GAFabricAnalytics analytics, ActionLogger logger) {
    return new PushRemoteDataSourceImpl(apis, pref, analytics, logger);
  }
}
