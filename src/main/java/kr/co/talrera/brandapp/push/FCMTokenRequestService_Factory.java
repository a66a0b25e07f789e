/*
 * Builds FCMTokenRequestService by constructor injection from eight providers, among them an
 * Android Context and an RxJava CompositeDisposable. create or the constructor only stores the
 * providers. get resolves each provider once, in field order, and passes the results to
 * newInstance, which calls the constructor with the parameters in that same order.
 */
package kr.co.talrera.brandapp.push;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMTokenRequestService_Factory implements Factory<FCMTokenRequestService> {
  // The Context is whatever the Context binding supplies; this factory does not choose between
  // kinds of Context.
  private final Provider<Context> contextProvider;

  private final Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<AppStatusLogger> appStatusLoggerProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  // The CompositeDisposable comes from a provider, so the binding decides whether the service gets
  // its own container or shares one. Disposing a shared instance clears the subscriptions of every
  // holder.
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  // Stores the eight providers; none of them is called until get runs.
  public FCMTokenRequestService_Factory(Provider<Context> contextProvider,
      Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<SentryLog> sentryLogProvider,
      Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<ActionLogger> actionLoggerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contextProvider = contextProvider;
    this.appDataTransferUseCaseProvider = appDataTransferUseCaseProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.appStatusLoggerProvider = appStatusLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.actionLoggerProvider = actionLoggerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public FCMTokenRequestService get() {
    // Each call runs all eight provider lookups left to right and constructs a new
    // FCMTokenRequestService; an exception from any provider stops the build before the
    // constructor runs.
    return newInstance(contextProvider.get(), appDataTransferUseCaseProvider.get(), prefDefaultProvider.get(), sentryLogProvider.get(), appStatusLoggerProvider.get(), analyticsProvider.get(), actionLoggerProvider.get(), compositeDisposableProvider.get());
  }

  public static FCMTokenRequestService_Factory create(Provider<Context> contextProvider,
      Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<SentryLog> sentryLogProvider,
      Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<ActionLogger> actionLoggerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new FCMTokenRequestService_Factory(contextProvider, appDataTransferUseCaseProvider, prefDefaultProvider, sentryLogProvider, appStatusLoggerProvider, analyticsProvider, actionLoggerProvider, compositeDisposableProvider);
  }

  // Used by get, and usable directly when the eight dependencies are already at hand; it performs
  // no checks and forwards them unchanged.
  public static FCMTokenRequestService newInstance(Context context,
      AppDataTransferUseCase appDataTransferUseCase, PrefDefault prefDefault,
      SentryLog sentryLog, AppStatusLogger appStatusLogger, GAFabricAnalytics analytics,
      ActionLogger actionLogger, CompositeDisposable compositeDisposable) {
    return new FCMTokenRequestService(context, appDataTransferUseCase, prefDefault, sentryLog, appStatusLogger, analytics, actionLogger, compositeDisposable);
  }
}
