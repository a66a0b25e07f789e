/*
 * Supplies KeyModule's true marker through the Factory interface, sharing one stateless instance.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on the first create() call, so the instance is built once,
    // under the JVM's class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AudioPreviewViewModel_HiltModules.KeyModule.provide();
  }

  private abstract static class InstanceHolder {
    private static final AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
