/*
 * Registers NotiCenterViewModel with Hilt through two modules: one adds its class key to a key
 * set, the other binds the instance into the ViewModel map.
 */
package kr.co.talrera.brandapp.feature.notice;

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

@OriginatingElement(
    topLevelClass = NotiCenterViewModel.class
)
public final class NotiCenterViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(NotiCenterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; what registers the ViewModel is its class key in the key
      // set.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Puts the injected NotiCenterViewModel into the map under its class key, where Hilt's factory
     * can find it in the ViewModel component.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NotiCenterViewModel.class)
    public abstract ViewModel binds(NotiCenterViewModel vm);
  }
}
