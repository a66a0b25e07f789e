/*
 * Builds MessageDatabase through ApplicationModule.provideMessageDatabase from a Context supplied
 * by the injected provider. The qualifier metadata names the Hilt ApplicationContext qualifier, so
 * the Context bound here is the one marked as the application context.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.db.messenger.MessageDatabase;

/**
 * Scope metadata records Singleton, but this factory caches nothing. Without outside caching, each
 * get() would ask the module for another database.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideMessageDatabaseFactory implements Factory<MessageDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMessageDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDatabase get() {
    // The Context is fetched before the module method runs, so the database builder always
    // receives one.
    return provideMessageDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideMessageDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMessageDatabaseFactory(module, contextProvider);
  }

  public static MessageDatabase provideMessageDatabase(ApplicationModule instance,
      Context context) {
    // A null database from the module produces NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageDatabase(context));
  }
}
