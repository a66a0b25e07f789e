/*
 * Creates MessageLocalDataSourceImpl objects by calling its constructor with a MessageDao taken
 * from daoProvider. Unlike the LocalModule factories, it has empty scope metadata and no null
 * check, since a constructor cannot return null.
 */
package kr.co.talrera.brandapp.local.source.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.dao.MessageDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessageLocalDataSourceImpl_Factory implements Factory<MessageLocalDataSourceImpl> {
  private final Provider<MessageDao> daoProvider;

  public MessageLocalDataSourceImpl_Factory(Provider<MessageDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MessageLocalDataSourceImpl get() {
    return newInstance(daoProvider.get());
  }

  public static MessageLocalDataSourceImpl_Factory create(Provider<MessageDao> daoProvider) {
    return new MessageLocalDataSourceImpl_Factory(daoProvider);
  }

  public static MessageLocalDataSourceImpl newInstance(MessageDao dao) {
    // Callers that already hold a DAO can skip the provider here; each call returns a new object.
    return new MessageLocalDataSourceImpl(dao);
  }
}
