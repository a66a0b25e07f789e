/*
 * Injects dependencies into PreNoticeDialogActivity and manages its saved-state holder and
 * ViewModel factory across the activity lifecycle. The constructor adds a context-available
 * listener that calls inject() once the activity has a context. inject() gets the component
 * through componentManager(), which builds the ActivityComponentManager lazily and only once.
 * onCreate obtains the SavedStateHandleHolder from that manager, and onDestroy clears it. The
 * default ViewModel factory is wrapped so ViewModels can be built from the activity's component.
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

public abstract class Hilt_PreNoticeDialogActivity<T extends ViewDataBinding> extends MentoringBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a manager published by the double-checked lock is seen fully constructed by
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so creating the manager never synchronizes on the activity.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Stays null unless onCreate found a GeneratedComponentManager application, so onDestroy must
   * check it before use.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Keeps field injection to a single pass, even if the listener is invoked more than once.
   */
  private boolean injected = false;

  /**
   * Registering the listener here means subclasses get their fields injected without calling
   * inject() themselves.
   */
  Hilt_PreNoticeDialogActivity() {
    super();
    this.addContextListener();
  }

  /**
   * Does nothing unless the application is a GeneratedComponentManager. An invalid holder receives
   * the default ViewModel creation extras.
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
   * A subclass hook that componentManager() calls at most once per instance, under the lock.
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
    // Double-checked locking: there is no lock cost after creation, and racing first callers still
    // create a single manager.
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
   * The listener just calls inject(), which holds the once-only check.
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
   * The flag is set before injecting, so later calls return at once. The cast assumes the
   * component implements PreNoticeDialogActivity_GeneratedInjector and this object is a
   * PreNoticeDialogActivity.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PreNoticeDialogActivity_GeneratedInjector) generatedComponent()).injectPreNoticeDialogActivity(UnsafeCasts.<PreNoticeDialogActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // super.onCreate first, so injection and base setup are done before the holder is read from
    // the manager.
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when initSavedStateHandleHolder skipped the lookup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory serves as the fallback for ViewModels not supplied by the component.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
