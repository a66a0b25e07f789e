/*
 * Builds LoginRemoteDataSourceImpl from three dependencies: LoginAPIs, GAFabricAnalytics and
 * ActionLogger. get() resolves the three providers in field order and passes them to newInstance,
 * which invokes the constructor, so every call produces a new instance. create wraps providers for
 * later use. newInstance lets callers supply resolved values directly.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.LoginAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoginRemoteDataSourceImpl_Factory implements Factory<LoginRemoteDataSourceImpl> {
  private final Provider<LoginAPIs> apisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  private final Provider<ActionLogger> loggerProvider;

  /**
   * No null checks happen here. A missing provider fails only when get() dereferences it.
   */
  public LoginRemoteDataSourceImpl_Factory(Provider<LoginAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<ActionLogger> loggerProvider) {
    this.apisProvider = apisProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginRemoteDataSourceImpl get() {
    // Argument positions follow the constructor: APIs, analytics, then logger. Each provider is
    // queried once per get() call, left to right.
    return newInstance(apisProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static LoginRemoteDataSourceImpl_Factory create(Provider<LoginAPIs> apisProvider,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<ActionLogger> loggerProvider) {
    return new LoginRemoteDataSourceImpl_Factory(apisProvider, analyticsProvider, loggerProvider);
  }

  public static LoginRemoteDataSourceImpl newInstance(LoginAPIs apis, GAFabricAnalytics analytics,
      ActionLogger logger) {
    return new LoginRemoteDataSourceImpl(apis, analytics, logger);
  }
}
