/*
 * Supplies CafeRepository instances: get() takes a CafeApis from the single stored provider and
 * passes it to the CafeRepository constructor through newInstance, while create offers a static
 * form of the constructor.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CafeApis;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CafeRepository_Factory implements Factory<CafeRepository> {
  private final Provider<CafeApis> cafeApisProvider;

  public CafeRepository_Factory(Provider<CafeApis> cafeApisProvider) {
    this.cafeApisProvider = cafeApisProvider;
  }

  @Override
  public CafeRepository get() {
    // No instance is kept, so each call builds a separate CafeRepository around whatever the
    // provider returns at that moment.
    return newInstance(cafeApisProvider.get());
  }

  public static CafeRepository_Factory create(Provider<CafeApis> cafeApisProvider) {
    return new CafeRepository_Factory(cafeApisProvider);
  }

  public static CafeRepository newInstance(CafeApis cafeApis) {
    return new CafeRepository(cafeApis);
  }
}
