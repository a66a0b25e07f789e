/*
 * Supplies KeyModule's boolean marker as a Factory. It keeps no state, so create always returns
 * the one shared instance.
 */
package kr.co.talrera.brandapp.feature.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotiCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building that instance until create first runs, and JVM class initialization
   * makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotiCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
