/*
 * Supplies MentoringCommonRepository instances backed by a MentoringCommonAPIs. The single
 * provider is kept in a final field, and get() fetches from it and passes the result to
 * newInstance, which runs the MentoringCommonRepository constructor. create is a static way to
 * build the factory.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.MentoringCommonAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MentoringCommonRepository_Factory implements Factory<MentoringCommonRepository> {
  private final Provider<MentoringCommonAPIs> mentoringCommonApisProvider;

  public MentoringCommonRepository_Factory(
      Provider<MentoringCommonAPIs> mentoringCommonApisProvider) {
    this.mentoringCommonApisProvider = mentoringCommonApisProvider;
  }

  @Override
  public MentoringCommonRepository get() {
    // Every call constructs a separate repository; different repositories share only what the
    // provider chooses to return.
    return newInstance(mentoringCommonApisProvider.get());
  }

  public static MentoringCommonRepository_Factory create(
      Provider<MentoringCommonAPIs> mentoringCommonApisProvider) {
    return new MentoringCommonRepository_Factory(mentoringCommonApisProvider);
  }

  public static MentoringCommonRepository newInstance(
      MentoringCommonAPIs mentoringCommonApis) {
    return new MentoringCommonRepository(mentoringCommonApis);
  }
}
