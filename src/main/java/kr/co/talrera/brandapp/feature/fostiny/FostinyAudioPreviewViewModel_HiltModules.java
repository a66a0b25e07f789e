/*
 * Registers FostinyAudioPreviewViewModel with Hilt's view model support through two modules: one
 * binds the class into the ViewModel map, the other adds its class key to the key set that marks
 * it as a Hilt view model.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = FostinyAudioPreviewViewModel.class)
public final class FostinyAudioPreviewViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(FostinyAudioPreviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FostinyAudioPreviewViewModel fostinyAudioPreviewViewModel);
  }

  /**
   * Lives in the activity-retained component rather than the view model one; the boolean it
   * provides is a marker and its value is always true.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(FostinyAudioPreviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
