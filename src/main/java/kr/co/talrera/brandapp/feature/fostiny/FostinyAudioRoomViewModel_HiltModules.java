/*
 * Registers FostinyAudioRoomViewModel with Hilt's view-model map through two modules that share
 * the same class key. KeyModule lives in the activity-retained component and adds the class to the
 * key set. BindsModule lives in the view-model component and maps that key to the concrete view
 * model as a ViewModel.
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
    topLevelClass = FostinyAudioRoomViewModel.class
)
public final class FostinyAudioRoomViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FostinyAudioRoomViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean value carries no meaning. Only the presence of the key in the key set matters.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FostinyAudioRoomViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FostinyAudioRoomViewModel vm);
  }
}
