/*
 * Registers MessengerViewModel with Hilt's ViewModel lookup under its fully qualified class name.
 * KeyModule adds that name to a string set in the activity-retained component. BindsModule maps
 * the same name to a MessengerViewModel instance in the ViewModel component.
 */
package kr.co.talrera.brandapp.ui.messenger;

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
    topLevelClass = MessengerViewModel.class
)
public final class MessengerViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Contributes the class name to the HiltViewModelMap key set; it must equal the StringKey in
     * BindsModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "kr.co.talrera.brandapp.ui.messenger.MessengerViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected MessengerViewModel as a ViewModel in the map, keyed by the same string as
     * KeyModule.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("kr.co.talrera.brandapp.ui.messenger.MessengerViewModel")
    public abstract ViewModel binds(MessengerViewModel vm);
  }
}
