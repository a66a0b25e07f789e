/*
 * Builds DeclareRepository objects from a DeclareApis and a CommonAPIs, each reached through a
 * provider that the constructor fixes in a final field. get() takes one value per provider and
 * hands both to newInstance, which invokes the DeclareRepository constructor. create is a static
 * way to build this factory.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CommonAPIs;
import kr.co.talrera.brandapp.network.api.DeclareApis;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeclareRepository_Factory implements Factory<DeclareRepository> {
  private final Provider<DeclareApis> declareApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  public DeclareRepository_Factory(Provider<DeclareApis> declareApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    this.declareApisProvider = declareApisProvider;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public DeclareRepository get() {
    // Each call returns a newly constructed DeclareRepository. The declare APIs provider is read
    // before the common one, so if the first throws, the second is never asked.
    return newInstance(declareApisProvider.get(), commonApisProvider.get());
  }

  public static DeclareRepository_Factory create(Provider<DeclareApis> declareApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    return new DeclareRepository_Factory(declareApisProvider, commonApisProvider);
  }

  public static DeclareRepository newInstance(DeclareApis declareApis, CommonAPIs commonApis) {
    return new DeclareRepository(declareApis, commonApis);
  }
}
