/*
 * Application base class that builds the singleton dependency component lazily, through
 * ApplicationComponentManager, on the first generatedComponent call. onCreate injects this
 * instance into the App subclass exactly once, before the superclass onCreate runs. The injected
 * flag keeps later calls from injecting again.
 */
package kr.co.talrera.brandapp;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.base.app.BaseApplication;

public abstract class Hilt_App<T extends AppConfig> extends BaseApplication<T> implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // Runs only when the manager first asks for the component. It supplies this application
          // as the module's context.
          return DaggerApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection returns without
      // injecting twice.
      injected = true;
      ((App_GeneratedInjector) generatedComponent())
        .injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs first, so the injected fields are already set when the superclass onCreate executes.
    hiltInternalInject();
    super.onCreate();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }
}
