/*
 * Builds NotiCenterDatabase through ApplicationModule.provideNotiCenterDatabase from a Context
 * read from the injected provider. The qualifier metadata names the Hilt ApplicationContext
 * qualifier, so the Context used here is the one bound as the application context.
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.local.db.NotiCenterDatabase;
/**
 * Singleton is recorded as scope metadata, but this class stores no database. Every get() asks the
 * module again unless something outside caches the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideNotiCenterDatabaseFactory implements Factory<NotiCenterDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideNotiCenterDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotiCenterDatabase get() {
    // The Context is obtained from the provider first and then passed into the module method.
    return provideNotiCenterDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideNotiCenterDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideNotiCenterDatabaseFactory(module, contextProvider);
  }

  public static NotiCenterDatabase provideNotiCenterDatabase(ApplicationModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module yields a null database,
    // so no injection site receives null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterDatabase(context));
  }
}
