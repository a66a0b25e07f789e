/*
 * Wraps CompanyProfileViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. get() and
 * the static provide() both delegate to that method. The factory has no state, so create() returns
 * one shared instance.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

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
public final class CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompanyProfileViewModel_HiltModules.KeyModule.provide();
  }

  // This is the holder idiom. INSTANCE is created on the first create() call, and JVM class
  // initialization guarantees it is built once, even when threads race.
  private static final class InstanceHolder {
    private static final CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
