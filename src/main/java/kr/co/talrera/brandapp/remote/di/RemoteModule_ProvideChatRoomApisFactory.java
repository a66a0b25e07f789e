/*
 * Supplies ChatRoomApis to Dagger. get() takes the Retrofit from its provider and passes it to
 * RemoteModule.provideChatRoomApis, so the service is built on whatever Retrofit the component
 * binds.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis;

import retrofit2.Retrofit;

/**
 * The Named qualifier and Singleton scope are recorded only as metadata. The factory keeps no
 * instance and calls the module on each get().
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideChatRoomApisFactory implements Factory<ChatRoomApis> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideChatRoomApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRoomApis get() {
    return provideChatRoomApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideChatRoomApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideChatRoomApisFactory(module, retrofitProvider);
  }

  public static ChatRoomApis provideChatRoomApis(RemoteModule instance, Retrofit retrofit) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRoomApis(retrofit));
  }
}
