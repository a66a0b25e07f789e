/*
 * Registers QrViewModel for Hilt's view-model lookup in two parts. KeyModule puts the class name
 * into the key set in the activity-retained component. BindsModule maps that same name to a
 * QrViewModel, exposed as a ViewModel, in the view-model component.
 */
package kr.co.talrera.brandapp.ui.cafe;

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
    topLevelClass = QrViewModel.class
)
public final class QrViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The key string has to equal the StringKey on BindsModule.binds exactly, or the QrViewModel
      // key and its map entry no longer correspond.
      return "kr.co.talrera.brandapp.ui.cafe.QrViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("kr.co.talrera.brandapp.ui.cafe.QrViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(QrViewModel vm);
  }
}
