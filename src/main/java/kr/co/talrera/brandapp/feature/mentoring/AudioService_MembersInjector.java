/*
 * Sets the AudioService's mWebSocketChannel field from a Provider. The constructor and create()
 * only keep the Provider. injectMembers takes one value from it per call and passes it to the
 * static setter, which other code can call directly.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.feature.mentoring.websocket.AudioWebSocketChannel;

@QualifierMetadata
@DaggerGenerated
public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  /**
   * get() runs on each injectMembers call, so whether services share a channel depends on the
   * binding's scope.
   */
  private final Provider<AudioWebSocketChannel> audioWebSocketChannelProvider;

  public AudioService_MembersInjector(
      Provider<AudioWebSocketChannel> audioWebSocketChannelProvider) {
    this.audioWebSocketChannelProvider = audioWebSocketChannelProvider;
  }

  public static MembersInjector<AudioService> create(
      Provider<AudioWebSocketChannel> audioWebSocketChannelProvider) {
    return new AudioService_MembersInjector(audioWebSocketChannelProvider);
  }

  @Override
  public void injectMembers(AudioService instance) {
    injectMWebSocketChannel(instance, audioWebSocketChannelProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.mentoring.AudioService.mWebSocketChannel")
  public static void injectMWebSocketChannel(AudioService instance,
      AudioWebSocketChannel mWebSocketChannel) {
    // This is a direct field write, so the service's field cannot be private.
    instance.mWebSocketChannel = mWebSocketChannel;
  }
}
