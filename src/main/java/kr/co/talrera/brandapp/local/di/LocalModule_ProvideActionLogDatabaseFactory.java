/*
 * Builds an ActionLogDatabase by handing the Context from contextProvider to
 * LocalModule.provideActionLogDatabase. The qualifier metadata marks that Context as the Hilt
 * ApplicationContext, so the database is built from the application-level context. get() fetches
 * the context on each call and keeps no reference to the database it returns.
 */
package kr.co.talrera.brandapp.local.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.db.ActionLogDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalModule_ProvideActionLogDatabaseFactory implements Factory<ActionLogDatabase> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalModule_ProvideActionLogDatabaseFactory(LocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionLogDatabase get() {
    return provideActionLogDatabase(module, contextProvider.get());
  }

  public static LocalModule_ProvideActionLogDatabaseFactory create(LocalModule module,
      Provider<Context> contextProvider) {
    return new LocalModule_ProvideActionLogDatabaseFactory(module, contextProvider);
  }

  public static ActionLogDatabase provideActionLogDatabase(LocalModule instance,
      Context context) {
    // A null from the module becomes a NullPointerException here, instead of reaching consumers
    // such as the ActionLogDao factory.
    return Preconditions.checkNotNullFromProvides(instance.provideActionLogDatabase(context));
  }
}
