/*
 * Fills the two injected fields of a ChatRoomActivity, its preferences and its app config, from
 * providers passed in at construction. injectMembers asks each provider for a value and hands it
 * to a static setter that writes the field directly, so both fields must stay visible to this
 * package.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@QualifierMetadata
@DaggerGenerated
public final class ChatRoomActivity_MembersInjector implements MembersInjector<ChatRoomActivity> {
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ChatRoomActivity_MembersInjector(Provider<PrefDefault> prefDefaultProvider,
      Provider<AppConfig> appConfigProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<ChatRoomActivity> create(
      Provider<PrefDefault> prefDefaultProvider, Provider<AppConfig> appConfigProvider) {
    return new ChatRoomActivity_MembersInjector(prefDefaultProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(ChatRoomActivity instance) {
    // Preferences are set before the app config. Each provider is queried on every call, so
    // whether the same instance comes back depends on how it is scoped.
    injectPreferences(instance, prefDefaultProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity.preferences")
  public static void injectPreferences(ChatRoomActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity.appConfig")
  public static void injectAppConfig(ChatRoomActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
