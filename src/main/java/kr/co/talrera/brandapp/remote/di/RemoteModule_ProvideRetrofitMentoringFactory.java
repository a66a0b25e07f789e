/*
 * Builds a second Retrofit binding through RemoteModule.provideRetrofitMentoring, separate from
 * provideRetrofit and marked Named and Singleton. It takes no OkHttpClient provider; its inputs
 * are an Android Context, AppConfig, ActionLogger, ServiceChecker and PrefDefault. Each get()
 * resolves all five, passes them through the static helper to the module and rejects a null
 * result, keeping no instance between calls.
 */
package kr.co.talrera.brandapp.remote.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideRetrofitMentoringFactory implements Factory<Retrofit> {
  private final RemoteModule module;

  // The Context is passed through unchanged; which Context the graph binds here decides what the
  // module receives.
  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  private final Provider<ServiceChecker> serviceCheckerProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public RemoteModule_ProvideRetrofitMentoringFactory(RemoteModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ActionLogger> actionLoggerProvider,
      Provider<ServiceChecker> serviceCheckerProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
    this.actionLoggerProvider = actionLoggerProvider;
    this.serviceCheckerProvider = serviceCheckerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  // The five providers are asked in declaration order, context first and prefDefault last, and an
  // exception from any of them stops the Retrofit from being built.
  @Override
  public Retrofit get() {
    return provideRetrofitMentoring(module, contextProvider.get(), appConfigProvider.get(), actionLoggerProvider.get(), serviceCheckerProvider.get(), prefDefaultProvider.get());
  }

  public static RemoteModule_ProvideRetrofitMentoringFactory create(RemoteModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider,
      Provider<ActionLogger> actionLoggerProvider, Provider<ServiceChecker> serviceCheckerProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    return new RemoteModule_ProvideRetrofitMentoringFactory(module, contextProvider, appConfigProvider, actionLoggerProvider, serviceCheckerProvider, prefDefaultProvider);
  }

  // Because two Retrofit bindings exist, the Named qualifier recorded on this class is what keeps
  // injection sites from mixing them up.
  public static Retrofit provideRetrofitMentoring(RemoteModule instance, Context context,
      AppConfig appConfig, ActionLogger actionLogger, ServiceChecker serviceChecker,
      PrefDefault prefDefault) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitMentoring(context, appConfig, actionLogger, serviceChecker, prefDefault));
  }
}
