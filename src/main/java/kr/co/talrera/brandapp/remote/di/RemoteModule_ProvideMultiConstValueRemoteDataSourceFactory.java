/*
 * Supplies a MultiConstValueRemoteDataSource on demand by handing a MultiConstValueAPIs instance
 * to the RemoteModule's matching provider method. get() pulls the APIs object from its provider
 * and passes it, with the stored module, to the static helper, which rejects a null result. The
 * empty scope and qualifier metadata mark an unscoped, unqualified binding, so each get() calls
 * the module method again.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs;
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory implements Factory<MultiConstValueRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<MultiConstValueAPIs> multiConstValueAPIsProvider;

  public RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory(RemoteModule module,
      Provider<MultiConstValueAPIs> multiConstValueAPIsProvider) {
    this.module = module;
    this.multiConstValueAPIsProvider = multiConstValueAPIsProvider;
  }

  // A MultiConstValueAPIs is requested from its provider on every call, so whether callers share
  // one depends on how that provider is bound.
  @Override
  public MultiConstValueRemoteDataSource get() {
    return provideMultiConstValueRemoteDataSource(module, multiConstValueAPIsProvider.get());
  }

  public static RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory create(
      RemoteModule module, Provider<MultiConstValueAPIs> multiConstValueAPIsProvider) {
    return new RemoteModule_ProvideMultiConstValueRemoteDataSourceFactory(module, multiConstValueAPIsProvider);
  }

  public static MultiConstValueRemoteDataSource provideMultiConstValueRemoteDataSource(
      RemoteModule instance, MultiConstValueAPIs multiConstValueAPIs) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiConstValueRemoteDataSource(multiConstValueAPIs));
  }
}
