/*
 * Fills ProfileActivity's appConfig field. injectMembers reads an AppConfig from the held provider
 * and passes it to the static injectAppConfig, which assigns the field directly.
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
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<AppConfig> appConfigProvider;

  public ProfileActivity_MembersInjector(Provider<AppConfig> appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<AppConfig> appConfigProvider) {
    return new ProfileActivity_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A new get() happens on every call. Repeated injection reassigns appConfig, possibly with a
    // different object if the provider is unscoped.
    injectAppConfig(instance, appConfigProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity.appConfig")
  public static void injectAppConfig(ProfileActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
