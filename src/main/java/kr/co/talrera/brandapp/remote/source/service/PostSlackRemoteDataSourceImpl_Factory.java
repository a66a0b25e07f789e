/*
 * Creates PostSlackRemoteDataSourceImpl from a PrefDefault and a PostSlackAPIs. get() resolves
 * prefProvider first, then apisProvider, and passes both to newInstance, which runs the
 * constructor, so each call returns a new object.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PostSlackRemoteDataSourceImpl_Factory implements Factory<PostSlackRemoteDataSourceImpl> {
  private final Provider<PrefDefault> prefProvider;

  private final Provider<PostSlackAPIs> apisProvider;

  public PostSlackRemoteDataSourceImpl_Factory(Provider<PrefDefault> prefProvider,
      Provider<PostSlackAPIs> apisProvider) {
    this.prefProvider = prefProvider;
    this.apisProvider = apisProvider;
  }

  @Override
  public PostSlackRemoteDataSourceImpl get() {
    // This factory caches neither dependency. Any sharing depends on what the providers return.
    return newInstance(prefProvider.get(), apisProvider.get());
  }

  public static PostSlackRemoteDataSourceImpl_Factory create(Provider<PrefDefault> prefProvider,
      Provider<PostSlackAPIs> apisProvider) {
    return new PostSlackRemoteDataSourceImpl_Factory(prefProvider, apisProvider);
  }

  /**
   * Preferences come before the APIs here, matching the order of the constructor's parameters.
   */
  public static PostSlackRemoteDataSourceImpl newInstance(PrefDefault pref,
      PostSlackAPIs apis) {
    return new PostSlackRemoteDataSourceImpl(pref, apis);
  }
}
