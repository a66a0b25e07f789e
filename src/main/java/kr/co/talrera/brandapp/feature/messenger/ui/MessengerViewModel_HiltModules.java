/*
 * Registers MessengerViewModel with Hilt's ViewModel maps through two nested modules, both keyed
 * by the MessengerViewModel class. KeyModule, installed in the activity-retained component, adds
 * the class to the key set that marks it as Hilt-provided. BindsModule, installed in the ViewModel
 * component, binds the concrete ViewModel into the map used to build it.
 */
package kr.co.talrera.brandapp.feature.messenger.ui;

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
    topLevelClass = MessengerViewModel.class
)
public final class MessengerViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The map value is always true. Only the presence of the class key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MessengerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Maps the class key to MessengerViewModel as a plain ViewModel, so the map lookup returns the
     * instance built by MessengerViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessengerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessengerViewModel vm);
  }
}
