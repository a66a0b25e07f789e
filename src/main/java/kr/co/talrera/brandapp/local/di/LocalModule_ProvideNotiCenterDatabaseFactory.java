/*
 * Builds the NotiCenterDatabase by passing the Context from contextProvider to
 * LocalModule.provideNotiCenterDatabase. The qualifier metadata marks that Context as the Hilt
 * ApplicationContext. NotiCenterDao is obtained from the database this factory returns.
 */
package kr.co.talrera.brandapp.local.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.db.NotiCenterDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LocalModule_ProvideNotiCenterDatabaseFactory implements Factory<NotiCenterDatabase> {
  private final LocalModule module;

  private final Provider<Context> contextProvider;

  public LocalModule_ProvideNotiCenterDatabaseFactory(LocalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotiCenterDatabase get() {
    // Each call asks the provider for the context and the module for a database; this class holds
    // neither between calls.
    return provideNotiCenterDatabase(module, contextProvider.get());
  }

  public static LocalModule_ProvideNotiCenterDatabaseFactory create(LocalModule module,
      Provider<Context> contextProvider) {
    return new LocalModule_ProvideNotiCenterDatabaseFactory(module, contextProvider);
  }

  public static NotiCenterDatabase provideNotiCenterDatabase(LocalModule instance,
      Context context) {
    // The static form lets a caller holding a module and a Context build the database directly; a
    // null result from the module still throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterDatabase(context));
  }
}
