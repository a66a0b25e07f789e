/*
 * Registers AudioRoomViewModel with Hilt's view-model lookup in two halves. The key module adds
 * the class name to a key set in the activity-retained component. The binds module maps the same
 * name to the view model inside the view-model component. Both strings must match for the lookup
 * to succeed.
 */
package kr.co.talrera.brandapp.ui.mentoring;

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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = AudioRoomViewModel.class
)
public final class AudioRoomViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Fully qualified class name; it must equal the StringKey on the binding below.
      return "kr.co.talrera.brandapp.ui.mentoring.AudioRoomViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("kr.co.talrera.brandapp.ui.mentoring.AudioRoomViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AudioRoomViewModel vm);
  }
}
