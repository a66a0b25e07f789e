/*
 * Assembles an OkHttpClient for Dagger from six dependencies: a Context, AppConfig, ActionLogger,
 * ServiceChecker and the two cookie interceptors. get() fetches each one from its provider and
 * hands them to RemoteModule.provideCall, and the result is null-checked before it is returned.
 * The static create and provideCall helpers let component code either build this factory or skip
 * it and call the module directly with objects it already has.
 */
package kr.co.talrera.brandapp.remote.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker;
import kr.co.talrera.brandapp.remote.AddCookiesInterceptor;
import kr.co.talrera.brandapp.remote.ReceivedCookiesInterceptor;

import okhttp3.OkHttpClient;

/**
 * Singleton scope metadata marks the client as one per component. This factory does not hold the
 * client, so sharing one instance depends on the component that calls get().
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideCallFactory implements Factory<OkHttpClient> {
  private final RemoteModule module;

  /**
   * Each provider field is read only inside get(), so no dependency is resolved until a client is
   * actually requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<ActionLogger> loggerProvider;

  private final Provider<ServiceChecker> checkerProvider;

  private final Provider<AddCookiesInterceptor> cookiesInterceptorProvider;

  private final Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider;

  public RemoteModule_ProvideCallFactory(RemoteModule module, Provider<Context> contextProvider,
      Provider<AppConfig> configProvider, Provider<ActionLogger> loggerProvider,
      Provider<ServiceChecker> checkerProvider,
      Provider<AddCookiesInterceptor> cookiesInterceptorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.loggerProvider = loggerProvider;
    this.checkerProvider = checkerProvider;
    this.cookiesInterceptorProvider = cookiesInterceptorProvider;
    this.receivedCookiesInterceptorProvider = receivedCookiesInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are called left to right, so the Context is obtained first and the
    // received-cookies interceptor last. All six values are passed in the order the module method
    // declares them.
    return provideCall(module, contextProvider.get(), configProvider.get(), loggerProvider.get(), checkerProvider.get(), cookiesInterceptorProvider.get(), receivedCookiesInterceptorProvider.get());
  }

  public static RemoteModule_ProvideCallFactory create(RemoteModule module,
      Provider<Context> contextProvider, Provider<AppConfig> configProvider,
      Provider<ActionLogger> loggerProvider, Provider<ServiceChecker> checkerProvider,
      Provider<AddCookiesInterceptor> cookiesInterceptorProvider,
      Provider<ReceivedCookiesInterceptor> receivedCookiesInterceptorProvider) {
    return new RemoteModule_ProvideCallFactory(module, contextProvider, configProvider, loggerProvider, checkerProvider, cookiesInterceptorProvider, receivedCookiesInterceptorProvider);
  }

  public static OkHttpClient provideCall(RemoteModule instance, Context context, AppConfig config,
      ActionLogger logger, ServiceChecker checker, AddCookiesInterceptor cookiesInterceptor,
      ReceivedCookiesInterceptor receivedCookiesInterceptor) {
    // A null client from the module triggers NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCall(context, config, logger, checker, cookiesInterceptor, receivedCookiesInterceptor));
  }
}
