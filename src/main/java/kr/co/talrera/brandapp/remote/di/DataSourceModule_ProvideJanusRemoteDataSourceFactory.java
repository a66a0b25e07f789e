/*
 * Dagger factory producing a JanusRemoteDataSource from two sets of APIs, the common mentoring
 * APIs and the Janus APIs, by calling DataSourceModule's provider method on the module it holds.
 * get() resolves both providers on each call. No scope is recorded, so any reuse of a data source
 * is left to the component.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs;
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceModule_ProvideJanusRemoteDataSourceFactory implements Factory<JanusRemoteDataSource> {
  // Held so that the module's non-static provider method can be called on it.
  private final DataSourceModule module;

  private final Provider<MentoringCommonAPIs> commonApisProvider;

  private final Provider<JanusAPIs> apisProvider;

  public DataSourceModule_ProvideJanusRemoteDataSourceFactory(DataSourceModule module,
      Provider<MentoringCommonAPIs> commonApisProvider, Provider<JanusAPIs> apisProvider) {
    this.module = module;
    this.commonApisProvider = commonApisProvider;
    this.apisProvider = apisProvider;
  }

  // Common APIs are fetched before the Janus APIs, in the same order the module method takes them.
  @Override
  public JanusRemoteDataSource get() {
    return provideJanusRemoteDataSource(module, commonApisProvider.get(), apisProvider.get());
  }

  public static DataSourceModule_ProvideJanusRemoteDataSourceFactory create(
      DataSourceModule module, Provider<MentoringCommonAPIs> commonApisProvider,
      Provider<JanusAPIs> apisProvider) {
    return new DataSourceModule_ProvideJanusRemoteDataSourceFactory(module, commonApisProvider, apisProvider);
  }

  // Throws a NullPointerException instead of returning null if the module's method yields null.
  public static JanusRemoteDataSource provideJanusRemoteDataSource(DataSourceModule instance,
      MentoringCommonAPIs commonApis, JanusAPIs apis) {
    return Preconditions.checkNotNullFromProvides(instance.provideJanusRemoteDataSource(commonApis, apis));
  }
}
