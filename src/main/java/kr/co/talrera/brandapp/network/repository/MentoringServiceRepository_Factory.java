/*
 * Supplies MentoringServiceRepository instances built around a MentoringServiceAPIs. get() reads
 * the one stored provider and hands its value to newInstance, which calls the
 * MentoringServiceRepository constructor. create is the static form of the constructor, and
 * newInstance suits callers that hold the APIs object directly.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.MentoringServiceAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MentoringServiceRepository_Factory implements Factory<MentoringServiceRepository> {
  private final Provider<MentoringServiceAPIs> mentoringServiceApisProvider;

  public MentoringServiceRepository_Factory(
      Provider<MentoringServiceAPIs> mentoringServiceApisProvider) {
    this.mentoringServiceApisProvider = mentoringServiceApisProvider;
  }

  @Override
  public MentoringServiceRepository get() {
    // No result is cached here, so each call yields a new repository. A null provider given at
    // construction fails only at this point.
    return newInstance(mentoringServiceApisProvider.get());
  }

  public static MentoringServiceRepository_Factory create(
      Provider<MentoringServiceAPIs> mentoringServiceApisProvider) {
    return new MentoringServiceRepository_Factory(mentoringServiceApisProvider);
  }

  public static MentoringServiceRepository newInstance(
      MentoringServiceAPIs mentoringServiceApis) {
    return new MentoringServiceRepository(mentoringServiceApis);
  }
}
