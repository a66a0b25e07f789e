/*
 * Builds a LoginRemoteDataSource for Dagger from three dependencies: LoginAPIs, GAFabricAnalytics
 * and ActionLogger. get() reads each one from its provider and passes them to
 * RemoteModule.provideLoginRemoteDataSource. The static helper lets component code call the module
 * directly with objects it already has, under the same null check.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.service.LoginAPIs;
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource;

/**
 * Empty qualifier and scope metadata mark an unqualified, unscoped binding, so every get() yields
 * a newly built data source.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteModule_ProvideLoginRemoteDataSourceFactory implements Factory<LoginRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<LoginAPIs> loginApisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  private final Provider<ActionLogger> loggerProvider;

  public RemoteModule_ProvideLoginRemoteDataSourceFactory(RemoteModule module,
      Provider<LoginAPIs> loginApisProvider, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<ActionLogger> loggerProvider) {
    this.module = module;
    this.loginApisProvider = loginApisProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    // Arguments are resolved left to right, the APIs first and the logger last, and every call
    // resolves them again.
    return provideLoginRemoteDataSource(module, loginApisProvider.get(), analyticsProvider.get(), loggerProvider.get());
  }

  public static RemoteModule_ProvideLoginRemoteDataSourceFactory create(RemoteModule module,
      Provider<LoginAPIs> loginApisProvider, Provider<GAFabricAnalytics> analyticsProvider,
      Provider<ActionLogger> loggerProvider) {
    return new RemoteModule_ProvideLoginRemoteDataSourceFactory(module, loginApisProvider, analyticsProvider, loggerProvider);
  }

  public static LoginRemoteDataSource provideLoginRemoteDataSource(RemoteModule instance,
      LoginAPIs loginApis, GAFabricAnalytics analytics, ActionLogger logger) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRemoteDataSource(loginApis, analytics, logger));
  }
}
