/*
 * Creates JanusRepository objects from a JanusAPIs and a MentoringCommonAPIs, each held as a
 * Provider in a final field. get() draws one value from both providers and passes them to
 * newInstance, which calls the JanusRepository constructor. create is a static alias for the
 * constructor, and newInstance can be used directly with instances already in hand.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.JanusAPIs;
import kr.co.talrera.brandapp.network.api.MentoringCommonAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JanusRepository_Factory implements Factory<JanusRepository> {
  private final Provider<JanusAPIs> janusApisProvider;

  private final Provider<MentoringCommonAPIs> mentoringCommonApisProvider;

  public JanusRepository_Factory(Provider<JanusAPIs> janusApisProvider,
      Provider<MentoringCommonAPIs> mentoringCommonApisProvider) {
    this.janusApisProvider = janusApisProvider;
    this.mentoringCommonApisProvider = mentoringCommonApisProvider;
  }

  @Override
  public JanusRepository get() {
    // Nothing is stored between calls, so two calls give two JanusRepository objects. If the first
    // provider throws, the second is never asked.
    return newInstance(janusApisProvider.get(), mentoringCommonApisProvider.get());
  }

  public static JanusRepository_Factory create(Provider<JanusAPIs> janusApisProvider,
      Provider<MentoringCommonAPIs> mentoringCommonApisProvider) {
    return new JanusRepository_Factory(janusApisProvider, mentoringCommonApisProvider);
  }

  public static JanusRepository newInstance(JanusAPIs janusApis,
      MentoringCommonAPIs mentoringCommonApis) {
    return new JanusRepository(janusApis, mentoringCommonApis);
  }
}
