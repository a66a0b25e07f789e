/*
 * Registers ChatRoomViewModel with Hilt's view-model lookup in two parts: KeyModule adds the class
 * to the key set in the activity-retained component, and BindsModule maps the same class key to
 * the view model in the view-model component.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom;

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
    topLevelClass = ChatRoomViewModel.class
)
public final class ChatRoomViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(ChatRoomViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds rather than provides, so the instance comes from the view model's own factory and is
     * only upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatRoomViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChatRoomViewModel vm);
  }
}
