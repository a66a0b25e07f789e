/*
 * Registers CompanyProfileViewModel with Hilt's ViewModel lookup in two halves. KeyModule, in the
 * activity-retained component, puts the class key into the map tagged HiltViewModelMap.KeySet.
 * BindsModule, in the ViewModel component, maps that same class key to the view model instance.
 * Both must use CompanyProfileViewModel.class as the key for the two halves to pair.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = CompanyProfileViewModel.class
)
public final class CompanyProfileViewModel_HiltModules {
  /**
   * The key for the {@link CompanyProfileViewModel}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(CompanyProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no information. The entry is there so that the
      // CompanyProfileViewModel class key lands in the key-set map.
      return true;
    }
  }

  /**
   * A class that binds {@link CompanyProfileViewModel} into the dagger graph.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This binding maps the CompanyProfileViewModel key to the instance, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CompanyProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CompanyProfileViewModel vm);
  }
}
