/*
 * Prepares FostinyAudioService for Hilt injection. onCreate calls inject(), which obtains the
 * service component from a lazily created ServiceComponentManager and passes the subclass to its
 * injector. The manager is built once under a private lock and is returned by both
 * componentManager and generatedComponent. Injection is triggered only from onCreate, so injected
 * fields are unset in the constructor and in anything that runs before onCreate.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import androidx.annotation.CallSuper;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class for FostinyAudioService that injects its fields in onCreate. The subclass must extend
 * this class for that injection to happen.
 */
public abstract class Hilt_FostinyAudioService extends Service implements GeneratedComponentManagerHolder {
  /**
   * The volatile field is required for the double-checked locking below. Without it, another
   * thread could see a partly constructed manager.
   */
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice when inject is reached from more than one path.
   */
  private boolean injected = false;

  /**
   * The constructor is package-private, so only classes in this package can extend this base.
   */
  Hilt_FostinyAudioService() {
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the manager, which is created on first use.
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook, which lets a subclass supply a different component manager.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Lazily created with double-checked locking
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createComponentManager();
        }
      }
    }
    // The field is assigned only while null, so every caller shares one manager and therefore one
    // component.
    return serviceComponentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injection runs, so a failed injection is not retried on a later
      // call.
      injected = true;
      ((FostinyAudioService_GeneratedInjector) generatedComponent()).injectFostinyAudioService(UnsafeCasts.<FostinyAudioService>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must run before super.onCreate, so the fields are set before any framework
    // callback that may use them. Subclasses overriding onCreate must call super first.
    inject();
    super.onCreate();
  }
}
