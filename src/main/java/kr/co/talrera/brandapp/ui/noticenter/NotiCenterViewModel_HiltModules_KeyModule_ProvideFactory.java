/*
 * Supplies, through Dagger's Factory interface, the string key that
 * NotiCenterViewModel_HiltModules.KeyModule adds to Hilt's view-model key set. The factory holds
 * no state, so create() always hands back the one shared instance.
 */
package kr.co.talrera.brandapp.ui.noticenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(NotiCenterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, which gives lazy,
   * thread-safe set-up without explicit locking.
   */
  private abstract static class InstanceHolder {
    private static final NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
