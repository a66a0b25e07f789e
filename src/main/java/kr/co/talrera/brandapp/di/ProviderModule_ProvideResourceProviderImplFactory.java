/*
 * Produces a ResourceProvider from ProviderModule, passing it a Context drawn from an injected
 * Provider. Its metadata marks the binding as Singleton-scoped and the Context as qualified by
 * Hilt's ApplicationContext. The factory itself stores no result and calls the module on every
 * get().
 */
package kr.co.talrera.brandapp.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.provider.ResourceProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProviderModule_ProvideResourceProviderImplFactory implements Factory<ResourceProvider> {
  private final ProviderModule module;

  // Resolved lazily: contextProvider.get() runs inside each get(), not at construction. The
  // Context is looked up only when a ResourceProvider is requested.
  private final Provider<Context> contextProvider;

  public ProviderModule_ProvideResourceProviderImplFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProviderImpl(module, contextProvider.get());
  }

  public static ProviderModule_ProvideResourceProviderImplFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_ProvideResourceProviderImplFactory(module, contextProvider);
  }

  public static ResourceProvider provideResourceProviderImpl(ProviderModule instance,
      Context context) {
    // The module's return value is null-checked, which throws rather than handing out a null
    // provider.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProviderImpl(context));
  }
}
