/*
 * Registers JanusViewModel with Hilt's view-model support in two halves. BindsModule puts the
 * injected instance into the view-model map of ViewModelComponent, keyed lazily by class, while
 * KeyModule adds the same class to the key set in ActivityRetainedComponent. Both use the same
 * LazyClassKey, so they refer to the same class.
 */
package kr.co.talrera.brandapp.feature.mentoring;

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
    topLevelClass = JanusViewModel.class
)
public final class JanusViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(JanusViewModel.class)
    public abstract ViewModel binds(JanusViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(JanusViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
