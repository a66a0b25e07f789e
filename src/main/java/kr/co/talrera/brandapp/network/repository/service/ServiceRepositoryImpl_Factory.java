/*
 * Builds ServiceRepositoryImpl for Dagger from thirteen remote data source providers. create or
 * the constructor only stores the providers without calling them. get resolves them, pulling one
 * value from each and passing all thirteen to newInstance, which invokes the repository
 * constructor. The providers are held in the same order as the repository's constructor
 * parameters, and every method keeps that order. Adding, removing or reordering a data source
 * therefore means changing the fields, constructor, create, get and newInstance together.
 */
package kr.co.talrera.brandapp.network.repository.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
 * Implements Factory so a component can ask for a ServiceRepositoryImpl through get; the class is
 * final and holds no state besides the provider references.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceRepositoryImpl_Factory implements Factory<ServiceRepositoryImpl> {
  // Each field keeps a Provider rather than an instance, so no data source is built until get
  // runs; whether a Provider hands out a new or a shared value depends on its binding, not on this
  // class.
  private final Provider<AddTestDeviceTokenRemoteDataSource> addTestDeviceTokenRemoteDataSourceProvider;

  private final Provider<AppInitializeRemoteDataSource> appInitializeRemoteDataSourceProvider;

  private final Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider;

  private final Provider<MultiConstValueRemoteDataSource> multiConstValueRemoteDataSourceProvider;

  private final Provider<PostSlackRemoteDataSource> postSlackRemoteDataSourceProvider;

  private final Provider<PushRemoteDataSource> pushRemoteDataSourceProvider;

  private final Provider<PushScrapRemoteDataSource> pushScrapRemoteDataSourceProvider;

  private final Provider<SendLogRemoteDataSource> sendLogRemoteDataSourceProvider;

  private final Provider<ServiceCheckRemoteDataSource> serviceCheckRemoteDataSourceProvider;

  private final Provider<TpasLogRemoteDataSource> tpasLogRemoteDataSourceProvider;

  // The update provider comes before the upDownload provider here, unlike the import order. Its
  // position matches the repository's eleventh parameter and upDownload matches the twelfth, so
  // the two must not be swapped.
  private final Provider<UpdateRemoteDataSource> updateRemoteDataSourceProvider;

  private final Provider<UpDownloadRemoteDataSource> upDownloadRemoteDataSourceProvider;

  private final Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider;

  // Only assigns the thirteen providers; it neither calls them nor checks them for null, so a null
  // provider shows up only later, when get dereferences it.
  public ServiceRepositoryImpl_Factory(
      Provider<AddTestDeviceTokenRemoteDataSource> addTestDeviceTokenRemoteDataSourceProvider,
      Provider<AppInitializeRemoteDataSource> appInitializeRemoteDataSourceProvider,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<MultiConstValueRemoteDataSource> multiConstValueRemoteDataSourceProvider,
      Provider<PostSlackRemoteDataSource> postSlackRemoteDataSourceProvider,
      Provider<PushRemoteDataSource> pushRemoteDataSourceProvider,
      Provider<PushScrapRemoteDataSource> pushScrapRemoteDataSourceProvider,
      Provider<SendLogRemoteDataSource> sendLogRemoteDataSourceProvider,
      Provider<ServiceCheckRemoteDataSource> serviceCheckRemoteDataSourceProvider,
      Provider<TpasLogRemoteDataSource> tpasLogRemoteDataSourceProvider,
      Provider<UpdateRemoteDataSource> updateRemoteDataSourceProvider,
      Provider<UpDownloadRemoteDataSource> upDownloadRemoteDataSourceProvider,
      Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider) {
    // The order of these assignments has no effect; only the parameter positions of create and of
    // this constructor must line up.
    this.addTestDeviceTokenRemoteDataSourceProvider = addTestDeviceTokenRemoteDataSourceProvider;
    this.appInitializeRemoteDataSourceProvider = appInitializeRemoteDataSourceProvider;
    this.loginRemoteDataSourceProvider = loginRemoteDataSourceProvider;
    this.multiConstValueRemoteDataSourceProvider = multiConstValueRemoteDataSourceProvider;
    this.postSlackRemoteDataSourceProvider = postSlackRemoteDataSourceProvider;
    this.pushRemoteDataSourceProvider = pushRemoteDataSourceProvider;
    this.pushScrapRemoteDataSourceProvider = pushScrapRemoteDataSourceProvider;
    this.sendLogRemoteDataSourceProvider = sendLogRemoteDataSourceProvider;
    this.serviceCheckRemoteDataSourceProvider = serviceCheckRemoteDataSourceProvider;
    this.tpasLogRemoteDataSourceProvider = tpasLogRemoteDataSourceProvider;
    this.updateRemoteDataSourceProvider = updateRemoteDataSourceProvider;
    this.upDownloadRemoteDataSourceProvider = upDownloadRemoteDataSourceProvider;
    this.widgetRemoteDataSourceProvider = widgetRemoteDataSourceProvider;
  }

  @Override
  public ServiceRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers are queried in field order,
    // AddTestDeviceToken first and Widget last. If one provider throws, those after it are not
    // called and no repository is built. Each call to get repeats all thirteen lookups.
    return newInstance(addTestDeviceTokenRemoteDataSourceProvider.get(), appInitializeRemoteDataSourceProvider.get(), loginRemoteDataSourceProvider.get(), multiConstValueRemoteDataSourceProvider.get(), postSlackRemoteDataSourceProvider.get(), pushRemoteDataSourceProvider.get(), pushScrapRemoteDataSourceProvider.get(), sendLogRemoteDataSourceProvider.get(), serviceCheckRemoteDataSourceProvider.get(), tpasLogRemoteDataSourceProvider.get(), updateRemoteDataSourceProvider.get(), upDownloadRemoteDataSourceProvider.get(), widgetRemoteDataSourceProvider.get());
  }

  // Static entry point used instead of the constructor; it returns a new factory on each call and,
  // like the constructor, leaves every provider lookup to get.
  public static ServiceRepositoryImpl_Factory create(
      Provider<AddTestDeviceTokenRemoteDataSource> addTestDeviceTokenRemoteDataSourceProvider,
      Provider<AppInitializeRemoteDataSource> appInitializeRemoteDataSourceProvider,
      Provider<LoginRemoteDataSource> loginRemoteDataSourceProvider,
      Provider<MultiConstValueRemoteDataSource> multiConstValueRemoteDataSourceProvider,
      Provider<PostSlackRemoteDataSource> postSlackRemoteDataSourceProvider,
      Provider<PushRemoteDataSource> pushRemoteDataSourceProvider,
      Provider<PushScrapRemoteDataSource> pushScrapRemoteDataSourceProvider,
      Provider<SendLogRemoteDataSource> sendLogRemoteDataSourceProvider,
      Provider<ServiceCheckRemoteDataSource> serviceCheckRemoteDataSourceProvider,
      Provider<TpasLogRemoteDataSource> tpasLogRemoteDataSourceProvider,
      Provider<UpdateRemoteDataSource> updateRemoteDataSourceProvider,
      Provider<UpDownloadRemoteDataSource> upDownloadRemoteDataSourceProvider,
      Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider) {
    return new ServiceRepositoryImpl_Factory(addTestDeviceTokenRemoteDataSourceProvider, appInitializeRemoteDataSourceProvider, loginRemoteDataSourceProvider, multiConstValueRemoteDataSourceProvider, postSlackRemoteDataSourceProvider, pushRemoteDataSourceProvider, pushScrapRemoteDataSourceProvider, sendLogRemoteDataSourceProvider, serviceCheckRemoteDataSourceProvider, tpasLogRemoteDataSourceProvider, updateRemoteDataSourceProvider, upDownloadRemoteDataSourceProvider, widgetRemoteDataSourceProvider);
  }

  // Takes ready instances instead of providers, so a caller that already holds the thirteen data
  // sources, get among them, can build the repository directly. The parameter list mirrors the
  // order in which get resolves the providers.
  public static ServiceRepositoryImpl newInstance(
      AddTestDeviceTokenRemoteDataSource addTestDeviceTokenRemoteDataSource,
      AppInitializeRemoteDataSource appInitializeRemoteDataSource,
      LoginRemoteDataSource loginRemoteDataSource,
      MultiConstValueRemoteDataSource multiConstValueRemoteDataSource,
      PostSlackRemoteDataSource postSlackRemoteDataSource,
      PushRemoteDataSource pushRemoteDataSource,
      PushScrapRemoteDataSource pushScrapRemoteDataSource,
      SendLogRemoteDataSource sendLogRemoteDataSource,
      ServiceCheckRemoteDataSource serviceCheckRemoteDataSource,
      TpasLogRemoteDataSource tpasLogRemoteDataSource, UpdateRemoteDataSource updateRemoteDataSource,
      UpDownloadRemoteDataSource upDownloadRemoteDataSource,
      WidgetRemoteDataSource widgetRemoteDataSource) {
    // Nothing is validated or cached here, so two calls produce two separate ServiceRepositoryImpl
    // objects even when they are given the same data sources.
    return new ServiceRepositoryImpl(addTestDeviceTokenRemoteDataSource, appInitializeRemoteDataSource, loginRemoteDataSource, multiConstValueRemoteDataSource, postSlackRemoteDataSource, pushRemoteDataSource, pushScrapRemoteDataSource, sendLogRemoteDataSource, serviceCheckRemoteDataSource, tpasLogRemoteDataSource, updateRemoteDataSource, upDownloadRemoteDataSource, widgetRemoteDataSource);
  }
}
