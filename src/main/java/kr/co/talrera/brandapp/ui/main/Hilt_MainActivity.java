/*
 * Abstract base that makes MainActivity a Hilt injection target. The constructor registers a
 * listener so that inject() runs when the activity's context becomes available, which
 * ComponentActivity signals during its onCreate. componentManager() lazily builds the one
 * ActivityComponentManager that inject(), generatedComponent() and initSavedStateHandle() all
 * share. After super.onCreate the saved-state holder is fetched and, if needed, given creation
 * extras, and onDestroy clears it.
 */
package kr.co.talrera.brandapp.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.talrera.brandapp.BaseWebViewActivity;

public abstract class Hilt_MainActivity extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager written
   * by another thread.
   */
  private volatile ActivityComponentManager cachedComponentManager = null;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so the listener or a second call cannot inject the fields twice.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    initRegister();
  }

  private void initRegister() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @java.lang.Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Skipped when the Application is not a component holder; savedStateHandleHolder then stays
    // null, which onDestroy checks before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (cachedComponentManager == null) {
      synchronized (componentLock) {
        // Second check inside the lock: two threads that both saw null still build only one
        // manager.
        if (cachedComponentManager == null) {
          cachedComponentManager = (ActivityComponentManager) createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @java.lang.Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the component manager already built for injection is reused
    // here.
    this.initSavedStateHandle();
  }

  @java.lang.Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      this.savedStateHandleHolder.clear();
    }
  }
}
