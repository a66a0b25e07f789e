/*
 * Builds a MessengerViewModel from four providers: MessengerRepository, ChatRoomRepository,
 * MessengerManager and SavedStateHandle. get() pulls one value from each provider and passes them
 * to newInstance, which calls the ViewModel constructor. create() is a static way to build the
 * factory from the same providers.
 */
package kr.co.talrera.brandapp.ui.messenger;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.messenger.MessengerManager;
import kr.co.talrera.brandapp.network.repository.ChatRoomRepository;
import kr.co.talrera.brandapp.network.repository.MessengerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerViewModel_Factory implements Factory<MessengerViewModel> {
  /**
   * Each provider is read only when get() runs, not when the factory is built.
   */
  private final Provider<MessengerRepository> repositoryProvider;

  private final Provider<ChatRoomRepository> chatRoomRepositoryProvider;

  private final Provider<MessengerManager> messengerManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MessengerViewModel_Factory(Provider<MessengerRepository> repositoryProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<MessengerManager> messengerManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
    this.messengerManagerProvider = messengerManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call asks every provider again, so each call yields a new MessengerViewModel, built from
   * whatever the providers return at that moment.
   */
  @Override
  public MessengerViewModel get() {
    return newInstance(repositoryProvider.get(), chatRoomRepositoryProvider.get(), messengerManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Same result as the constructor; the argument order must match the four provider fields.
   */
  public static MessengerViewModel_Factory create(
      javax.inject.Provider<MessengerRepository> repositoryProvider,
      javax.inject.Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      javax.inject.Provider<MessengerManager> messengerManagerProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MessengerViewModel_Factory(repositoryProvider, chatRoomRepositoryProvider, messengerManagerProvider, savedStateHandleProvider);
  }

  /**
   * Builds the ViewModel directly from ready values; the argument order follows
   * MessengerViewModel's constructor.
   */
  public static MessengerViewModel newInstance(MessengerRepository repository,
      ChatRoomRepository chatRoomRepository, MessengerManager messengerManager,
      SavedStateHandle savedStateHandle) {
    return new MessengerViewModel(repository, chatRoomRepository, messengerManager, savedStateHandle);
  }
}
