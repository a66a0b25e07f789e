/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean. get boxes the result of provide,
 * and provide only forwards to the module method. create always returns one shared instance, since
 * the factory has no fields.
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
public final class FostinyAudioRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FostinyAudioRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FostinyAudioRoomViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded on the first call to create, so INSTANCE is built lazily and
  // exactly once without explicit locking.
  private abstract static class InstanceHolder {
    private static final FostinyAudioRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FostinyAudioRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
