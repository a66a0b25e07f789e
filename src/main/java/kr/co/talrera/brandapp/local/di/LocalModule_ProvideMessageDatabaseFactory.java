/*
 * Builds the MessageDatabase by passing the Context from contextProvider to
 * LocalModule.provideMessageDatabase. The qualifier metadata names that Context as the Hilt
 * ApplicationContext. MessageDao comes from this database.
 */
package kr.co.talrera.brandapp.local.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.db.MessageDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalModule_ProvideMessageDatabaseFactory implements Factory<MessageDatabase> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalModule_ProvideMessageDatabaseFactory(LocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDatabase get() {
    // The context is requested fresh on each call, and a new call into the module follows; this
    // factory does no caching.
    return provideMessageDatabase(module, contextProvider.get());
  }

  public static LocalModule_ProvideMessageDatabaseFactory create(LocalModule module,
      Provider<Context> contextProvider) {
    return new LocalModule_ProvideMessageDatabaseFactory(module, contextProvider);
  }

  public static MessageDatabase provideMessageDatabase(LocalModule instance, Context context) {
    // Null results from the module are turned into NullPointerException here, so the DAO step
    // never receives a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDatabase(context));
  }
}
