/*
 * Supplies the WidgetAPIs binding by passing a Retrofit taken from retrofitProvider into
 * RemoteModule.providesWidgetQuickLinkInfoAPIs. create wraps a module and a provider for later
 * get() calls. The static method serves callers that already hold a Retrofit.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.WidgetAPIs;

import retrofit2.Retrofit;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
public final class RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory implements Factory<WidgetAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WidgetAPIs get() {
    // Resolves Retrofit and runs the module method again on each call. The Singleton scope
    // recorded in the metadata is not cached by this class.
    return providesWidgetQuickLinkInfoAPIs(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesWidgetQuickLinkInfoAPIsFactory(module, retrofitProvider);
  }

  public static WidgetAPIs providesWidgetQuickLinkInfoAPIs(RemoteModule instance,
      Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws rather than handing null
    // to consumers.
    return Preconditions.checkNotNullFromProvides(instance.providesWidgetQuickLinkInfoAPIs(retrofit));
  }
}
