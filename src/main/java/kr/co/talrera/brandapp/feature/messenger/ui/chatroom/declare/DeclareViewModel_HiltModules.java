/*
 * Registers DeclareViewModel with Hilt's ViewModel lookup in two halves. KeyModule, installed in
 * the activity-retained component, adds the class key to the map tagged HiltViewModelMap.KeySet.
 * BindsModule, installed in the ViewModel component, maps the same class key to the view model
 * instance. Both halves use DeclareViewModel.class as the key, so changing one without the other
 * breaks the pairing.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare;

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
    topLevelClass = DeclareViewModel.class
)
public final class DeclareViewModel_HiltModules {
  /**
   * The key for the {@link DeclareViewModel}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The true value carries no data. This entry exists so that the DeclareViewModel class key
     * appears in the key-set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeclareViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * A class that binds {@link DeclareViewModel} into the dagger graph.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * This binding maps the DeclareViewModel key to the instance as a ViewModel, using the same
     * class key as KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeclareViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeclareViewModel vm);
  }
}
