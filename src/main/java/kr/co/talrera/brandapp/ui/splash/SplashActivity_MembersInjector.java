/*
 * Fills SplashActivity's two injected fields. The component passes providers to create or to the
 * constructor. Each injectMembers call takes one value from each provider and writes it through
 * the static setters, which assign the fields directly, so those fields must stay writable from
 * this package.
 */
package kr.co.talrera.brandapp.ui.splash;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefVersion;
import kr.co.talrera.brandapp.domain.usecase.service.consts.ConstValueUseCase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ConstValueUseCase> constValueUseCaseProvider;

  private final Provider<PrefVersion> prefVersionProvider;

  public SplashActivity_MembersInjector(Provider<ConstValueUseCase> constValueUseCaseProvider, Provider<PrefVersion> prefVersionProvider) {
    this.constValueUseCaseProvider = constValueUseCaseProvider;
    this.prefVersionProvider = prefVersionProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ConstValueUseCase> constValueUseCaseProvider, Provider<PrefVersion> prefVersionProvider) {
    return new SplashActivity_MembersInjector(constValueUseCaseProvider, prefVersionProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The use case is set before the preferences, and get runs once per field on every injection,
    // so provider scoping decides whether instances are shared.
    injectConstValueUseCase(instance, constValueUseCaseProvider.get());
    injectPrefVersion(instance, prefVersionProvider.get());
  }

  // The annotation records which field this setter writes; because the setter is static, it needs
  // no injector instance.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.splash.SplashActivity.constValueUseCase")
  public static void injectConstValueUseCase(SplashActivity instance, ConstValueUseCase constValueUseCase) {
    instance.constValueUseCase = constValueUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.splash.SplashActivity.prefVersion")
  public static void injectPrefVersion(SplashActivity instance, PrefVersion prefVersion) {
    instance.prefVersion = prefVersion;
  }
}
