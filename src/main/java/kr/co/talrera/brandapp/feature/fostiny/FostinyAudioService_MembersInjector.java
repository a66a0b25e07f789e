/*
 * Sets the only injectable field of a FostinyAudioService, its web socket channel, from a Dagger
 * provider. injectMembers asks the provider for a channel each time it runs and passes it to the
 * static setter, which assigns the field directly.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.feature.fostiny.websocket.FostinyAudioWebSocketChannel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FostinyAudioService_MembersInjector implements MembersInjector<FostinyAudioService> {
  // A provider, not an instance. Whether repeated injection gives the same channel object depends
  // on the channel binding's scope.
  private final Provider<FostinyAudioWebSocketChannel> mWebSocketChannelProvider;

  public FostinyAudioService_MembersInjector(
      Provider<FostinyAudioWebSocketChannel> mWebSocketChannelProvider) {
    this.mWebSocketChannelProvider = mWebSocketChannelProvider;
  }

  public static MembersInjector<FostinyAudioService> create(
      Provider<FostinyAudioWebSocketChannel> mWebSocketChannelProvider) {
    return new FostinyAudioService_MembersInjector(mWebSocketChannelProvider);
  }

  @Override
  public void injectMembers(FostinyAudioService instance) {
    injectMWebSocketChannel(instance, mWebSocketChannelProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioService.mWebSocketChannel")
  public static void injectMWebSocketChannel(FostinyAudioService instance,
      FostinyAudioWebSocketChannel mWebSocketChannel) {
    // A direct assignment, so the service field must stay non-private and keep the name given in
    // the InjectedFieldSignature. Any channel already in the field is replaced.
    instance.mWebSocketChannel = mWebSocketChannel;
  }
}
