/*
 * Base class that SplashActivity extends to get Hilt field injection and an activity-scoped
 * component. The constructor registers a context listener. When super.onCreate makes the context
 * available, inject builds the component through the lazily created ActivityComponentManager and
 * casts it to SplashActivity_GeneratedInjector to fill the subclass's fields. The same manager
 * later supplies the saved-state holder, which onCreate binds to the default creation extras and
 * onDestroy clears.
 */
package kr.co.talrera.brandapp.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for SplashActivity; it injects fields before the subclass's onCreate body
 * runs and owns the activity-scoped component.
 */
public abstract class Hilt_SplashActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager call; every later call returns this same instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject and is set before the injector call, so even a nested call made during injection
   * skips.
   */
  private boolean injected = false;

  /**
   * Kept so that onDestroy clears the same holder that onCreate configured.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Package-private, so only classes in this package, such as SplashActivity, can extend it.
   */
  Hilt_SplashActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection runs once a Context is available, which happens inside super.onCreate, so injected
    // fields are set before the subclass uses them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SplashActivity.this.inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // Saved-state support only applies when the application hosts a Hilt component; otherwise the
    // holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      // The holder comes from the component manager, so this call also creates the manager if
      // inject has not done so yet.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder is not yet valid, so an existing holder keeps its
      // state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field ensures that only one ActivityComponentManager is
    // ever created, even with concurrent callers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, from the locked block in componentManager; a subclass can override it to
   * supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to the shared manager and creates it on first use; inject reaches the component
    // only through here.
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models get their dependencies and other view models
    // fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag makes injection idempotent; a second context callback does nothing.
    if (!injected) {
      injected = true;
      ((SplashActivity_GeneratedInjector) generatedComponent())
          .injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when default creation extras are available.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a Hilt component; clearing releases the saved-state handle
    // when the activity is destroyed.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
