/*
 * Supplies ChatRoomApis by getting a Retrofit from the provider and passing it to
 * ApplicationModule.provideChatRoomApis. Both get() and the static provideChatRoomApis end in the
 * same module call and null check.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.ChatRoomApis;

import retrofit2.Retrofit;

/**
 * The Singleton scope is recorded only as metadata here. Nothing is cached in this class, and
 * every get() rebuilds through the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideChatRoomApisFactory implements Factory<ChatRoomApis> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideChatRoomApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRoomApis get() {
    // retrofitProvider.get() is evaluated before the module method runs, so any failure in
    // building Retrofit surfaces first.
    return provideChatRoomApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideChatRoomApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideChatRoomApisFactory(module, retrofitProvider);
  }

  public static ChatRoomApis provideChatRoomApis(ApplicationModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRoomApis(retrofit));
  }
}
