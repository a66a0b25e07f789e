/*
 * Registers FostinyJanusViewModel with Hilt's view-model map through two modules keyed by the same
 * class. KeyModule, in the activity-retained component, puts the class in the key set.
 * BindsModule, in the view-model component, maps that key to the concrete view model typed as
 * ViewModel.
 */
package kr.co.talrera.brandapp.feature.fostiny;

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
    topLevelClass = FostinyJanusViewModel.class
)
public final class FostinyJanusViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FostinyJanusViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the value true carries no information.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FostinyJanusViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FostinyJanusViewModel vm);
  }
}
