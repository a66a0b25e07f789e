/*
 * Builds the ServiceRepository for Dagger by resolving thirteen remote data sources and handing
 * them, with the RepositoryModule instance, to that module's provideServiceRepository method. The
 * instance path starts at create or the constructor, which only store the module and the
 * providers. Next comes get, which pulls one value from each provider. Finally the static
 * provideServiceRepository calls the module and checks the result for null. No state is shared
 * between calls: the fields are final and set once, and each get call builds a new repository from
 * whatever the providers return at that moment.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource;
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource;

/**
 * The Singleton scope is only recorded here as metadata; this class caches nothing itself, so
 * calling get twice on the same factory yields two repositories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
  // Module instance whose provideServiceRepository does the actual construction; kept so every get
  // call can delegate to it.
  private final RepositoryModule module;

  // Each provider field is resolved lazily, only when get runs, never when the factory is built.
  private final Provider<AddTestDeviceTokenRemoteDataSource> addTestDeviceTokenSourceProvider;

  private final Provider<AppInitializeRemoteDataSource> appInitializeSourceProvider;

  private final Provider<LoginRemoteDataSource> loginSourceProvider;

  private final Provider<MultiConstValueRemoteDataSource> multiConstValueSourceProvider;

  private final Provider<PostSlackRemoteDataSource> postSlackSourceProvider;

  private final Provider<PushRemoteDataSource> pushSourceProvider;

  private final Provider<PushScrapRemoteDataSource> pushScrapSourceProvider;

  private final Provider<SendLogRemoteDataSource> sendLogSourceProvider;

  private final Provider<ServiceCheckRemoteDataSource> serviceCheckSourceProvider;

  private final Provider<TpasLogRemoteDataSource> tpasLogSourceProvider;

  private final Provider<UpdateRemoteDataSource> updateSourceProvider;

  private final Provider<UpDownloadRemoteDataSource> upDownloadSourceProvider;

  private final Provider<WidgetRemoteDataSource> widgetSourceProvider;

  // Stores its arguments without null checks; a null module or provider is only noticed as a
  // NullPointerException on the first get call.
  public RepositoryModule_ProvideServiceRepositoryFactory(RepositoryModule module,
      Provider<AddTestDeviceTokenRemoteDataSource> addTestDeviceTokenSourceProvider,
      Provider<AppInitializeRemoteDataSource> appInitializeSourceProvider,
      Provider<LoginRemoteDataSource> loginSourceProvider,
      Provider<MultiConstValueRemoteDataSource> multiConstValueSourceProvider,
      Provider<PostSlackRemoteDataSource> postSlackSourceProvider,
      Provider<PushRemoteDataSource> pushSourceProvider,
      Provider<PushScrapRemoteDataSource> pushScrapSourceProvider,
      Provider<SendLogRemoteDataSource> sendLogSourceProvider,
      Provider<ServiceCheckRemoteDataSource> serviceCheckSourceProvider,
      Provider<TpasLogRemoteDataSource> tpasLogSourceProvider,
      Provider<UpdateRemoteDataSource> updateSourceProvider,
      Provider<UpDownloadRemoteDataSource> upDownloadSourceProvider,
      Provider<WidgetRemoteDataSource> widgetSourceProvider) {
    this.module = module;
    this.addTestDeviceTokenSourceProvider = addTestDeviceTokenSourceProvider;
    this.appInitializeSourceProvider = appInitializeSourceProvider;
    this.loginSourceProvider = loginSourceProvider;
    this.multiConstValueSourceProvider = multiConstValueSourceProvider;
    this.postSlackSourceProvider = postSlackSourceProvider;
    this.pushSourceProvider = pushSourceProvider;
    this.pushScrapSourceProvider = pushScrapSourceProvider;
    this.sendLogSourceProvider = sendLogSourceProvider;
    this.serviceCheckSourceProvider = serviceCheckSourceProvider;
    this.tpasLogSourceProvider = tpasLogSourceProvider;
    this.updateSourceProvider = updateSourceProvider;
    this.upDownloadSourceProvider = upDownloadSourceProvider;
    this.widgetSourceProvider = widgetSourceProvider;
  }

  @Override
  public ServiceRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // the test device token source to the widget source. If one throws, the later ones are never
    // asked and no repository is produced.
    return provideServiceRepository(module, addTestDeviceTokenSourceProvider.get(), appInitializeSourceProvider.get(), loginSourceProvider.get(), multiConstValueSourceProvider.get(), postSlackSourceProvider.get(), pushSourceProvider.get(), pushScrapSourceProvider.get(), sendLogSourceProvider.get(), serviceCheckSourceProvider.get(), tpasLogSourceProvider.get(), updateSourceProvider.get(), upDownloadSourceProvider.get(), widgetSourceProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same fourteen arguments in the
  // same order. Every provider has a distinct type, so passing them in the wrong order fails to
  // compile rather than miswiring.
  public static RepositoryModule_ProvideServiceRepositoryFactory create(RepositoryModule module,
      Provider<AddTestDeviceTokenRemoteDataSource> addTestDeviceTokenSourceProvider,
      Provider<AppInitializeRemoteDataSource> appInitializeSourceProvider,
      Provider<LoginRemoteDataSource> loginSourceProvider,
      Provider<MultiConstValueRemoteDataSource> multiConstValueSourceProvider,
      Provider<PostSlackRemoteDataSource> postSlackSourceProvider,
      Provider<PushRemoteDataSource> pushSourceProvider,
      Provider<PushScrapRemoteDataSource> pushScrapSourceProvider,
      Provider<SendLogRemoteDataSource> sendLogSourceProvider,
      Provider<ServiceCheckRemoteDataSource> serviceCheckSourceProvider,
      Provider<TpasLogRemoteDataSource> tpasLogSourceProvider,
      Provider<UpdateRemoteDataSource> updateSourceProvider,
      Provider<UpDownloadRemoteDataSource> upDownloadSourceProvider,
      Provider<WidgetRemoteDataSource> widgetSourceProvider) {
    return new RepositoryModule_ProvideServiceRepositoryFactory(module, addTestDeviceTokenSourceProvider, appInitializeSourceProvider, loginSourceProvider, multiConstValueSourceProvider, postSlackSourceProvider, pushSourceProvider, pushScrapSourceProvider, sendLogSourceProvider, serviceCheckSourceProvider, tpasLogSourceProvider, updateSourceProvider, upDownloadSourceProvider, widgetSourceProvider);
  }

  // Usable without a factory when the data sources are already at hand. get delegates here, so
  // both paths share the same null check.
  public static ServiceRepository provideServiceRepository(RepositoryModule module,
      AddTestDeviceTokenRemoteDataSource addTestDeviceTokenSource,
      AppInitializeRemoteDataSource appInitializeSource, LoginRemoteDataSource loginSource,
      MultiConstValueRemoteDataSource multiConstValueSource,
      PostSlackRemoteDataSource postSlackSource, PushRemoteDataSource pushSource,
      PushScrapRemoteDataSource pushScrapSource, SendLogRemoteDataSource sendLogSource,
      ServiceCheckRemoteDataSource serviceCheckSource, TpasLogRemoteDataSource tpasLogSource,
      UpdateRemoteDataSource updateSource, UpDownloadRemoteDataSource upDownloadSource,
      WidgetRemoteDataSource widgetSource) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null repository.
    return Preconditions.checkNotNullFromProvides(module.provideServiceRepository(addTestDeviceTokenSource, appInitializeSource, loginSource, multiConstValueSource, postSlackSource, pushSource, pushScrapSource, sendLogSource, serviceCheckSource, tpasLogSource, updateSource, upDownloadSource, widgetSource));
  }
}
