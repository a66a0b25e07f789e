/*
 * Produces MessengerCommonRepository objects from a CommonAPIs obtained through one provider
 * stored at construction. get() passes that provider's value to newInstance, which invokes the
 * MessengerCommonRepository constructor, and create is a static shortcut to the constructor.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CommonAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerCommonRepository_Factory implements Factory<MessengerCommonRepository> {
  private final Provider<CommonAPIs> commonApisProvider;

  public MessengerCommonRepository_Factory(Provider<CommonAPIs> commonApisProvider) {
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public MessengerCommonRepository get() {
    // A fresh MessengerCommonRepository is built on every call, around the value the provider
    // returns at that moment.
    return newInstance(commonApisProvider.get());
  }

  public static MessengerCommonRepository_Factory create(
      Provider<CommonAPIs> commonApisProvider) {
    return new MessengerCommonRepository_Factory(commonApisProvider);
  }

  public static MessengerCommonRepository newInstance(CommonAPIs commonApis) {
    return new MessengerCommonRepository(commonApis);
  }
}
