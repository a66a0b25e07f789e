/*
 * Supplies AudioPreviewViewModel's key-set string to Dagger through a stateless factory that
 * defers to the key module's provide method.
 */
package kr.co.talrera.brandapp.ui.mentoring;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  // A single shared instance is enough because the factory holds no state; create always returns
  // it.
  private static final AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static AudioPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    // Rejects a null return from the provides method, so a null fails at injection time rather
    // than entering the key set.
    return Preconditions.checkNotNullFromProvides(AudioPreviewViewModel_HiltModules.KeyModule.provide());
  }
}
