/*
 * Injects two fields of MessengerActivity: the default preferences into preferences and the app
 * configuration into appConst. injectMembers resolves each provider and assigns the results by
 * direct field writes. The static helpers let callers that already hold the values set one field
 * at a time. Those fields therefore must be non-private and visible within this package.
 */
package kr.co.talrera.brandapp.feature.messenger.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessengerActivity_MembersInjector implements MembersInjector<MessengerActivity> {
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<AppConfig> appConstProvider;

  public MessengerActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<AppConfig> appConstProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConstProvider = appConstProvider;
  }

  public static MembersInjector<MessengerActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConstProvider) {
    return new MessengerActivity_MembersInjector(preferencesProvider, appConstProvider);
  }

  @Override
  public void injectMembers(MessengerActivity instance) {
    // Preferences are assigned before appConst. Each provider is resolved once per injectMembers
    // call.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConst(instance, appConstProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity.preferences")
  public static void injectPreferences(MessengerActivity instance, PrefDefault preferences) {
    // Plain assignment with no null check. Whatever the provider returns, including a new object
    // on each call if it is unscoped, is stored as is.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity.appConst")
  public static void injectAppConst(MessengerActivity instance, AppConfig appConst) {
    instance.appConst = appConst;
  }
}
