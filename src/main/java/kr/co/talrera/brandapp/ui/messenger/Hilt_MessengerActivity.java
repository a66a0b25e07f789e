/*
 * Base class for MessengerActivity that connects Hilt injection to a BaseComposeActivity. The
 * constructor registers a context listener that calls inject() once. inject() gets the activity
 * component from a lazily created ActivityComponentManager, casts it to
 * MessengerActivity_GeneratedInjector and fills the subclass's fields. onCreate links the
 * component's SavedStateHandleHolder to this activity, and onDestroy clears it.
 */
package kr.co.talrera.brandapp.ui.messenger;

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
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Built on first use by componentManager(); volatile so that threads reading it without the lock
   * see a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before the injector runs, so inject() does its work at most once per instance even if it
   * is called again.
   */
  private boolean injected = false;

  Hilt_MessengerActivity() {
    super();
    this._initHiltInternal();
  }

  private void _initHiltInternal() {
     // Registered in the constructor so that injection runs as soon as the activity's context is
     // attached, without waiting for onCreate in this class.
     addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // When the Application is not a component manager, savedStateHandleHolder stays null, and
    // onDestroy checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder has no creation extras yet, so it receives this activity's default
      // ViewModel creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // This cast succeeds only if the activity component implements
      // MessengerActivity_GeneratedInjector.
      MessengerActivity_GeneratedInjector injector = ((MessengerActivity_GeneratedInjector) generatedComponent());
      MessengerActivity messengerActivity = UnsafeCasts.unsafeCast(this);
      injector.injectMessengerActivity(messengerActivity);
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
