/*
 * Produces MentoringRemoteDataSourceImpl from a MentoringServiceAPIs and a GAFabricAnalytics.
 * get() resolves serviceApisProvider, then analyticsProvider, and forwards both to newInstance,
 * which calls the constructor, so each call gives a new object. create builds the factory around
 * providers. newInstance builds the data source directly from resolved values.
 */
package kr.co.talrera.brandapp.remote.source.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MentoringRemoteDataSourceImpl_Factory implements Factory<MentoringRemoteDataSourceImpl> {
  private final Provider<MentoringServiceAPIs> serviceApisProvider;

  private final Provider<GAFabricAnalytics> analyticsProvider;

  public MentoringRemoteDataSourceImpl_Factory(Provider<MentoringServiceAPIs> serviceApisProvider,
          Provider<GAFabricAnalytics> analyticsProvider) {
    this.serviceApisProvider = serviceApisProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MentoringRemoteDataSourceImpl get() {
    // This factory adds no caching. Whether the two dependencies are shared across instances
    // depends only on what the supplied providers return.
    return newInstance(serviceApisProvider.get(), analyticsProvider.get());
  }

  public static MentoringRemoteDataSourceImpl_Factory create(
          Provider<MentoringServiceAPIs> serviceApisProvider, Provider<GAFabricAnalytics> analyticsProvider) {
    return new MentoringRemoteDataSourceImpl_Factory(serviceApisProvider, analyticsProvider);
  }

  public static MentoringRemoteDataSourceImpl newInstance(MentoringServiceAPIs serviceApis,
          GAFabricAnalytics analytics) {
    return new MentoringRemoteDataSourceImpl(serviceApis, analytics);
  }
}
