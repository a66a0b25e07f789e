/*
 * Creates JanusRemoteDataSourceImpl from two API handles, MentoringCommonAPIs and JanusAPIs. get()
 * pulls one value from each provider and passes them through newInstance to the constructor.
 * Nothing is cached, so each call produces a new instance.
 */
package kr.co.talrera.brandapp.remote.source.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs;
import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class JanusRemoteDataSourceImpl_Factory implements Factory<JanusRemoteDataSourceImpl> {
  private final Provider<MentoringCommonAPIs> commonApisProvider;

  private final Provider<JanusAPIs> janusApisProvider;

  /**
   * The providers are stored unresolved, so building the factory touches neither dependency until
   * get() runs.
   */
  public JanusRemoteDataSourceImpl_Factory(Provider<MentoringCommonAPIs> commonApisProvider,
          Provider<JanusAPIs> janusApisProvider) {
    this.commonApisProvider = commonApisProvider;
    this.janusApisProvider = janusApisProvider;
  }

  @Override
  public JanusRemoteDataSourceImpl get() {
    // The common provider is resolved before the Janus provider, because Java evaluates arguments
    // left to right.
    return newInstance(commonApisProvider.get(), janusApisProvider.get());
  }

  public static JanusRemoteDataSourceImpl_Factory create(
          Provider<MentoringCommonAPIs> commonApisProvider, Provider<JanusAPIs> janusApisProvider) {
    return new JanusRemoteDataSourceImpl_Factory(commonApisProvider, janusApisProvider);
  }

  public static JanusRemoteDataSourceImpl newInstance(MentoringCommonAPIs commonApis,
          JanusAPIs janusApis) {
    return new JanusRemoteDataSourceImpl(commonApis, janusApis);
  }
}
