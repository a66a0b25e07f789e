/*
 * Injects dependencies into MemoDialogActivity and manages its saved-state holder and ViewModel
 * factory across the activity lifecycle. The constructor registers a context-available listener,
 * so inject() runs once the activity has a context. inject() reaches the component through
 * componentManager(), which creates the ActivityComponentManager lazily and only once. onCreate
 * then takes the SavedStateHandleHolder from that same manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the base factory so ViewModels come from the activity's
 * component.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import kr.co.talrera.brandapp.feature.mentoring.MentoringBaseActivity;

public abstract class Hilt_MemoDialogActivity<T extends ViewDataBinding> extends MentoringBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager() gives other threads a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private monitor for creating the manager, so the lock is never taken on the activity itself.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set in onCreate only when the application is a GeneratedComponentManager. Otherwise it stays
   * null, which is why onDestroy checks it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Lets inject() run its body at most once, even if the context listener fires again.
   */
  private boolean injected = false;

  /**
   * Registering the listener here ties injection to context availability, so subclasses never need
   * to call inject() themselves.
   */
  Hilt_MemoDialogActivity() {
    super();
    this.addContextListener();
  }

  /**
   * Skipped entirely unless the application is a GeneratedComponentManager. An invalid holder is
   * given the activity's default ViewModel creation extras before use.
   */
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * An overridable hook that componentManager() calls at most once per instance, while holding the
   * lock.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The outer check skips the lock once the manager exists. The inner check stops two threads that
   * race on the first call from each creating a manager.
   */
  @Override
  public final ActivityComponentManager componentManager() {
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
   * The listener only forwards to inject(), so the once-only guard lives in a single place.
   */
  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener(){
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * injected is set before the injection call, so a repeated or re-entrant call does nothing. The
   * cast requires the component to implement MemoDialogActivity_GeneratedInjector and this object
   * to be a MemoDialogActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MemoDialogActivity_GeneratedInjector) generatedComponent()).injectMemoDialogActivity(UnsafeCasts.<MemoDialogActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate runs first, so base setup, including the context dispatch that triggers
    // inject(), is finished before the holder is read.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers apps where initSavedStateHandleHolder skipped the lookup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the fallback for ViewModels the component does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
