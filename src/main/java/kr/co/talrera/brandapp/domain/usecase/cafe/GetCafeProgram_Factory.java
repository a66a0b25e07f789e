/*
 * Creates a new GetCafeProgram on each get() call by fetching a CafeRepository from the injected
 * Provider and constructing the use case with it. No instance is cached, and the empty
 * ScopeMetadata marks the binding as unscoped.
 */
package kr.co.talrera.brandapp.domain.usecase.cafe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.cafe.CafeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetCafeProgram_Factory implements Factory<GetCafeProgram> {
  private final Provider<CafeRepository> repositoryProvider;

  public GetCafeProgram_Factory(Provider<CafeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCafeProgram get() {
    return newInstance(repositoryProvider.get());
  }

  // create() and the constructor are interchangeable ways to obtain this factory around one
  // repository Provider.
  public static GetCafeProgram_Factory create(Provider<CafeRepository> repositoryProvider) {
    return new GetCafeProgram_Factory(repositoryProvider);
  }

  public static GetCafeProgram newInstance(CafeRepository repository) {
    return new GetCafeProgram(repository);
  }
}
