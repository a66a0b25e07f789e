/*
 * Makes CompanyProfileViewModel findable by Hilt under its fully qualified class name. KeyModule
 * puts that name into the key set of the activity-retained component. BindsModule binds the
 * ViewModel under the same string in the ViewModel component.
 */
package kr.co.talrera.brandapp.ui.messenger.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = CompanyProfileViewModel.class
)
public final class CompanyProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule, or the key set would name a ViewModel that the
      // map cannot supply.
      return "kr.co.talrera.brandapp.ui.messenger.profile.CompanyProfileViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Maps the string key to the injected CompanyProfileViewModel, exposed as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("kr.co.talrera.brandapp.ui.messenger.profile.CompanyProfileViewModel")
    public abstract ViewModel binds(CompanyProfileViewModel vm);
  }
}
