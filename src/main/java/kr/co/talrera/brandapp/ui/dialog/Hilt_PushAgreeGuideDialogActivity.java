/*
 * Base activity that hooks PushAgreeGuideDialogActivity into Hilt's activity-level dependency
 * graph. When the activity first gets a context, inject() asks a lazily built
 * ActivityComponentManager for its component. It casts that component to the activity's injector
 * interface and fills the activity's fields, at most once. After super.onCreate, the activity
 * binds a SavedStateHandleHolder to its default view-model creation extras, and onDestroy clears
 * that holder. The default view-model factory is wrapped by Hilt's activity factory, so Hilt-aware
 * view models are built through the same component.
 */
package kr.co.talrera.brandapp.ui.dialog;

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

public abstract class Hilt_PushAgreeGuideDialogActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager(); volatile so that the double-checked lock below
   * publishes a fully built manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call so that a second context callback or a direct inject() call
   * leaves the fields alone.
   */
  private boolean injected = false;

  /**
   * Registering the listener here, before any context exists, makes injection run when the
   * activity's context becomes available during creation.
   */
  Hilt_PushAgreeGuideDialogActivity() {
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
   * Protected hook; componentManager() calls it at most once, inside the lock.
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
    // The unlocked check skips synchronisation once the manager exists; the check inside the lock
    // stops two racing threads from each creating one.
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
      ((PushAgreeGuideDialogActivity_GeneratedInjector) generatedComponent())
          .injectPushAgreeGuideDialogActivity(UnsafeCasts.<PushAgreeGuideDialogActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandleHolder() {
    // Without a component-holding application the holder stays null, and onDestroy then skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the current creation extras; a valid one keeps the extras
      // it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is set up only once the base activity has finished
    // its own creation.
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
