/*
 * Factory behind KeyModule.provide, supplying the constant true value for MessengerViewModel's
 * key-set entry. The factory needs no dependencies, so create() hands out one shared instance held
 * in a lazily initialised holder class. get() boxes the result of the static provide(), which
 * delegates straight to the module.
 */
package kr.co.talrera.brandapp.feature.messenger.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The KeySet qualifier ties this Boolean to the Hilt key-set map rather than to any unqualified
 * Boolean binding.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessengerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessengerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same stateless instance on every call instead of allocating one.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessengerViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises this holder only on first access to INSTANCE, which gives lazy,
  // thread-safe creation without locking.
  private static final class InstanceHolder {
    private static final MessengerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessengerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
