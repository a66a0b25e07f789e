/*
 * Base activity that hooks PinLockActivity into Hilt's activity-level dependency graph. The
 * constructor registers a context listener, and when it fires, inject() gets the component from a
 * lazily created ActivityComponentManager. It casts that component to PinLockActivity's injector
 * interface and injects the activity at most once. onCreate binds a SavedStateHandleHolder to the
 * default creation extras and onDestroy clears it. View models come from Hilt's activity factory,
 * which wraps the default one.
 */
package kr.co.talrera.brandapp.ui.lockscreen;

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

import kr.co.talrera.brandapp.BaseActivity;

public abstract class Hilt_PinLockActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Lazily assigned under componentManagerLock; volatile so the lock-free first check sees a
   * completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped to true before the injector call so that the injection body cannot run twice.
   */
  private boolean injected = false;

  /**
   * The listener is added at construction because the context, and therefore the component, is not
   * yet available here.
   */
  Hilt_PinLockActivity() {
    _initHiltInternal();
  }

  // Injects members once a context becomes available
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Overridable factory for the manager; componentManager() calls it only while it holds the lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer test avoids the lock on later calls, and the inner one
    // lets only the first thread create the manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PinLockActivity_GeneratedInjector) generatedComponent())
          .injectPinLockActivity(UnsafeCasts.<PinLockActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // With an application that does not hold a component, the holder stays null and onDestroy has
    // nothing to clear.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only when the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Releases the holder's extras when the activity is destroyed; skipped if onCreate never
      // created a holder.
      savedStateHandleHolder.clear();
    }
  }
}
