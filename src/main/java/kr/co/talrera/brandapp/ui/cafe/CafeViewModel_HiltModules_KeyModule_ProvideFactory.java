/*
 * Serves the CafeViewModel key string as a Factory. get and the static provide both delegate to
 * KeyModule.provide and reject a null result. create returns one shared instance held in a nested
 * class.
 */
package kr.co.talrera.brandapp.ui.cafe;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CafeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CafeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CafeViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is built only when InstanceHolder is first loaded, which happens on the first
  // create call. JVM class initialization makes sure it is built exactly once.
  private static final class InstanceHolder {
    private static final CafeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CafeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
