/*
 * Fills eleven fields of an FCMMessagingService after the object exists, because an Android
 * service is instantiated by the platform rather than through a constructor Dagger calls. The
 * constructor or create stores one Provider per field. injectMembers then pulls one value from
 * each provider and writes it through a static per-field setter. The static setters can also be
 * called on their own to set a single field, and each carries an InjectedFieldSignature naming the
 * field it writes.
 */
package kr.co.talrera.brandapp.push;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefMessenger;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.usecase.service.push.AppDataTransferUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.tpas.TpasReceptUseCase;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

/**
 * Holds nothing but provider references, so one injector can fill any number of service instances.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMMessagingService_MembersInjector implements MembersInjector<FCMMessagingService> {
  // Providers stay unresolved until injectMembers runs, so building this injector creates none of
  // the dependencies.
  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<Const> appConstProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<AppStatusLogger> appStatusLoggerProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  private final Provider<ActionLogger> actionLogProvider;

  private final Provider<TpasReceptUseCase> tpasReceptUseCaseProvider;

  private final Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider;

  private final Provider<PrefMessenger> prefMessengerProvider;

  // Unlike the other fields, this one has the same name as the service field it fills rather than
  // a name ending in an extra Provider suffix.
  private final Provider<ResourceProvider> resourceProvider;

  // Stores the eleven providers without calling them or checking them for null.
  public FCMMessagingService_MembersInjector(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider,
      Provider<SentryLog> sentryLogProvider, Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<ActionLogger> actionLogProvider,
      Provider<TpasReceptUseCase> tpasReceptUseCaseProvider,
      Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider,
      Provider<PrefMessenger> prefMessengerProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.appConstProvider = appConstProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.appStatusLoggerProvider = appStatusLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.actionLogProvider = actionLogProvider;
    this.tpasReceptUseCaseProvider = tpasReceptUseCaseProvider;
    this.appDataTransferUseCaseProvider = appDataTransferUseCaseProvider;
    this.prefMessengerProvider = prefMessengerProvider;
    this.resourceProvider = resourceProvider;
  }

  // Returns the injector typed as MembersInjector, so callers see only injectMembers and not the
  // concrete class.
  public static MembersInjector<FCMMessagingService> create(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider,
      Provider<SentryLog> sentryLogProvider, Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<GAFabricAnalytics> analyticsProvider, Provider<ActionLogger> actionLogProvider,
      Provider<TpasReceptUseCase> tpasReceptUseCaseProvider,
      Provider<AppDataTransferUseCase> appDataTransferUseCaseProvider,
      Provider<PrefMessenger> prefMessengerProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new FCMMessagingService_MembersInjector(notiCenterRepositoryProvider, preferencesProvider, appConstProvider, sentryLogProvider, appStatusLoggerProvider, analyticsProvider, actionLogProvider, tpasReceptUseCaseProvider, appDataTransferUseCaseProvider, prefMessengerProvider, resourceProvider);
  }

  // Writes the fields in declaration order, with one provider lookup per field. If a provider
  // throws, the fields after it keep whatever value they held, so the service can be left partly
  // injected. Calling this twice on the same instance queries every provider again and overwrites
  // all eleven fields.
  @Override
  public void injectMembers(FCMMessagingService instance) {
    injectNotiCenterRepository(instance, notiCenterRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppConst(instance, appConstProvider.get());
    injectSentryLog(instance, sentryLogProvider.get());
    injectAppStatusLogger(instance, appStatusLoggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectActionLog(instance, actionLogProvider.get());
    injectTpasReceptUseCase(instance, tpasReceptUseCaseProvider.get());
    injectAppDataTransferUseCase(instance, appDataTransferUseCaseProvider.get());
    injectPrefMessenger(instance, prefMessengerProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  // Assigns the field directly, so that field cannot be private: this class sits in the same
  // package and writes it without reflection.
  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.notiCenterRepository")
  public static void injectNotiCenterRepository(FCMMessagingService instance,
      NotiCenterRepository notiCenterRepository) {
    instance.notiCenterRepository = notiCenterRepository;
  }

  // preferences receives a PrefDefault, while prefMessenger further down receives a PrefMessenger;
  // they are separate bindings and separate fields.
  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.preferences")
  public static void injectPreferences(FCMMessagingService instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.appConst")
  public static void injectAppConst(FCMMessagingService instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.sentryLog")
  public static void injectSentryLog(FCMMessagingService instance, SentryLog sentryLog) {
    instance.sentryLog = sentryLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.appStatusLogger")
  public static void injectAppStatusLogger(FCMMessagingService instance,
      AppStatusLogger appStatusLogger) {
    instance.appStatusLogger = appStatusLogger;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.analytics")
  public static void injectAnalytics(FCMMessagingService instance, GAFabricAnalytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.actionLog")
  public static void injectActionLog(FCMMessagingService instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }

  // The use case fields are written after every logging and analytics field, so those are already
  // set on the instance by this point.
  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.tpasReceptUseCase")
  public static void injectTpasReceptUseCase(FCMMessagingService instance,
      TpasReceptUseCase tpasReceptUseCase) {
    instance.tpasReceptUseCase = tpasReceptUseCase;
  }

  // AppDataTransferUseCase is also a constructor argument of FCMTokenRequestService, but it
  // reaches this service through field assignment.
  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.appDataTransferUseCase")
  public static void injectAppDataTransferUseCase(FCMMessagingService instance,
      AppDataTransferUseCase appDataTransferUseCase) {
    instance.appDataTransferUseCase = appDataTransferUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.prefMessenger")
  public static void injectPrefMessenger(FCMMessagingService instance,
      PrefMessenger prefMessenger) {
    instance.prefMessenger = prefMessenger;
  }

  // This is the last setter injectMembers calls; once it returns, every field this class handles
  // has been set on the instance.
  @InjectedFieldSignature("kr.co.talrera.brandapp.push.FCMMessagingService.resourceProvider")
  public static void injectResourceProvider(FCMMessagingService instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
