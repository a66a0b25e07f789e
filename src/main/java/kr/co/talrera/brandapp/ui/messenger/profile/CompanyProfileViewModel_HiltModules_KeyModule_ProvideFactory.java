/*
 * Dagger factory for the CompanyProfileViewModel key string. get() and the static provide() both
 * return the value from KeyModule.provide(), checked for null. create() always returns one shared
 * instance.
 */
package kr.co.talrera.brandapp.ui.messenger.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class makes the singleton lazy: INSTANCE is built the first time create() touches
    // InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null; otherwise it returns the string unchanged.
    return Preconditions.checkNotNullFromProvides(CompanyProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
