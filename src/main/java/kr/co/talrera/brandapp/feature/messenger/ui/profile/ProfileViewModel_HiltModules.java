/*
 * Registers ProfileViewModel with Hilt's ViewModel lookup in two halves. KeyModule, in the
 * activity-retained component, adds the class key to the map tagged HiltViewModelMap.KeySet.
 * BindsModule, in the ViewModel component, maps the same class key to the view model instance.
 * Both halves must use ProfileViewModel.class as the key so that they pair.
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
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
  /**
   * The key for the {@link ProfileViewModel}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true holds no data. The entry exists only to place the ProfileViewModel class
      // key in the key-set map.
      return true;
    }
  }

  /**
   * A class that binds {@link ProfileViewModel} into the dagger graph.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This binding maps the ProfileViewModel key to the instance, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
