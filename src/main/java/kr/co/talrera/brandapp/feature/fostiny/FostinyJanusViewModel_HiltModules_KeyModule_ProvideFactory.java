/*
 * Hands KeyModule.provide to Dagger as a Boolean factory. get boxes the value, provide forwards to
 * the module method, and create returns a single shared instance because the factory has no state.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FostinyJanusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FostinyJanusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FostinyJanusViewModel_HiltModules.KeyModule.provide();
  }

  // Loaded on the first create call, so the shared instance is built once, lazily, through the
  // JVM's class initialisation.
  private abstract static class InstanceHolder {
    private static final FostinyJanusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FostinyJanusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
