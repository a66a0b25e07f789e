/*
 * Supplies the boolean key-set marker for FostinyAudioPreviewViewModel through Dagger's Factory
 * interface by delegating to KeyModule.provide, which returns true.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FostinyAudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FostinyAudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out one shared instance held in a nested class, which Java initializes on first use,
    // since the factory has no state of its own.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FostinyAudioPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FostinyAudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FostinyAudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
