/*
 * Supplies MessageLocalRepositoryImpl to Dagger by taking a MessageLocalDataSource from the stored
 * provider on each get call and passing it to newInstance, which calls the repository constructor.
 */
package kr.co.talrera.brandapp.network.repository.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource;

/**
 * No scope is recorded, so repeated get calls give separate repository objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageLocalRepositoryImpl_Factory implements Factory<MessageLocalRepositoryImpl> {
  private final Provider<MessageLocalDataSource> messageLocalDataSourceProvider;

  public MessageLocalRepositoryImpl_Factory(
      Provider<MessageLocalDataSource> messageLocalDataSourceProvider) {
    this.messageLocalDataSourceProvider = messageLocalDataSourceProvider;
  }

  @Override
  public MessageLocalRepositoryImpl get() {
    // The data source is fetched at call time, not when the factory is constructed, so a null or
    // failing provider surfaces only here.
    return newInstance(messageLocalDataSourceProvider.get());
  }

  public static MessageLocalRepositoryImpl_Factory create(
      Provider<MessageLocalDataSource> messageLocalDataSourceProvider) {
    return new MessageLocalRepositoryImpl_Factory(messageLocalDataSourceProvider);
  }

  public static MessageLocalRepositoryImpl newInstance(
      MessageLocalDataSource messageLocalDataSource) {
    return new MessageLocalRepositoryImpl(messageLocalDataSource);
  }
}
