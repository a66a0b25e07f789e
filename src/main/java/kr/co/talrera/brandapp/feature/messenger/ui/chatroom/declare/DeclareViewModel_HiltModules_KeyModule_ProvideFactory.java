/*
 * Wraps DeclareViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. Both get() and the
 * static provide() delegate to it. The factory has no fields, so create() hands out one shared
 * instance.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare;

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
public final class DeclareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeclareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeclareViewModel_HiltModules.KeyModule.provide();
  }

  // This is the holder idiom. INSTANCE is built when create() first touches the holder class, and
  // class initialization makes that happen exactly once, even across threads.
  private static final class InstanceHolder {
    private static final DeclareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeclareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
