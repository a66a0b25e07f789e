/*
 * Fills CompanyProfileActivity's appConfig field. injectMembers takes an AppConfig from the held
 * provider and passes it to the static injectAppConfig, which assigns the field directly.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CompanyProfileActivity_MembersInjector implements MembersInjector<CompanyProfileActivity> {
  private final Provider<AppConfig> appConfigProvider;

  public CompanyProfileActivity_MembersInjector(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<CompanyProfileActivity> create(
      Provider<AppConfig> appConfigProvider) {
    return new CompanyProfileActivity_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(CompanyProfileActivity instance) {
    // The provider is asked on every call. Injecting the same activity twice therefore reassigns
    // appConfig, possibly with a different object if the provider is unscoped.
    injectAppConfig(instance, appConfigProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity.appConfig")
  public static void injectAppConfig(CompanyProfileActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
