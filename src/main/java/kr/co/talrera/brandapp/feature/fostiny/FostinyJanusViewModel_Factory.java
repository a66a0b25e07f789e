/*
 * Builds a FostinyJanusViewModel from preferences plus room-creation and room-join use cases, each
 * taken from a Dagger provider. get resolves the three providers in order and hands the results to
 * newInstance, the one place the constructor is called. create only wraps the providers, and the
 * factory keeps no other state.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.mentoring.CreateRoom;
import kr.co.talrera.brandapp.domain.usecase.mentoring.JoinRoom;

/**
 * An empty ScopeMetadata marks the view model as unscoped, so each get() returns a new instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FostinyJanusViewModel_Factory implements Factory<FostinyJanusViewModel> {
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<CreateRoom> createRoomProvider;

  private final Provider<JoinRoom> joinRoomProvider;

  public FostinyJanusViewModel_Factory(Provider<PrefDefault> prefDefaultProvider,
      Provider<CreateRoom> createRoomProvider, Provider<JoinRoom> joinRoomProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.createRoomProvider = createRoomProvider;
    this.joinRoomProvider = joinRoomProvider;
  }

  @Override
  public FostinyJanusViewModel get() {
    return newInstance(prefDefaultProvider.get(), createRoomProvider.get(), joinRoomProvider.get());
  }

  public static FostinyJanusViewModel_Factory create(Provider<PrefDefault> prefDefaultProvider,
      Provider<CreateRoom> createRoomProvider, Provider<JoinRoom> joinRoomProvider) {
    return new FostinyJanusViewModel_Factory(prefDefaultProvider, createRoomProvider, joinRoomProvider);
  }

  // Direct construction without providers. Arguments go in constructor order: preferences,
  // create-room use case, join-room use case.
  public static FostinyJanusViewModel newInstance(PrefDefault prefDefault, CreateRoom createRoom,
      JoinRoom joinRoom) {
    return new FostinyJanusViewModel(prefDefault, createRoom, joinRoom);
  }
}
