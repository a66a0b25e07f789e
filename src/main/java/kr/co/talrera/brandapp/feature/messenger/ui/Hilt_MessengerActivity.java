/*
 * Base activity that wires MessengerActivity into Hilt's activity component and exposes a
 * Hilt-aware ViewModel factory. The constructor registers a context-available listener that runs
 * inject(), so field injection happens during the platform's onCreate, before subclass code runs.
 * componentManager() lazily creates one ActivityComponentManager under double-checked locking, and
 * generatedComponent() and inject() both go through it. onCreate restores a SavedStateHandleHolder
 * from that manager, and onDestroy clears it.
 */
package kr.co.talrera.brandapp.feature.messenger.ui;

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

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity;

public abstract class Hilt_MessengerActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile is needed so that the unlocked first null check in componentManager() sees a fully
   * published manager from another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so that members are injected once per activity instance even if the context
   * listener fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Registration must happen in the constructor, because the listener has to be in place before
   * onCreate dispatches context availability.
   */
  Hilt_MessengerActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_MessengerActivity.this.inject();
      }
    });
  }

  /**
   * Skipped entirely when the Application does not implement GeneratedComponentManager, leaving
   * savedStateHandleHolder null. onDestroy then does nothing.
   */
  private void restoreSavedStateHandle() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it is seeded with this activity's default
      // ViewModel creation extras. A holder that is already valid keeps its existing state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    restoreSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers the case where restoreSavedStateHandle skipped setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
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
    // The first check avoids locking once the manager exists. The second, under the lock, stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set before the injection call, so a re-entrant call during injection returns at
    // once instead of injecting twice.
    if (!injected) {
      injected = true;
      ((MessengerActivity_GeneratedInjector) generatedComponent()).injectMessengerActivity(UnsafeCasts.<MessengerActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform's default factory so that ViewModels registered with Hilt are built from
    // the component. Other ViewModels fall back to the wrapped default.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
