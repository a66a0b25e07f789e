/*
 * Base activity that has Hilt inject NotiCenterActivity's members and supplies Hilt's ViewModel
 * factory and SavedStateHandle support. A context listener added in the constructor calls inject,
 * which fills the fields once through the shared, lazily created component manager. onCreate sets
 * up the saved-state holder after super.onCreate, and onDestroy clears it.
 */
package kr.co.talrera.brandapp.feature.notice;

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

public abstract class Hilt_NotiCenterActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  /**
   * Lets inject act only once, even if it is called again by the listener or by a subclass.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  Hilt_NotiCenterActivity() {
    // Registered in the constructor, so fields are injected as soon as a Context exists, without
    // subclasses calling inject.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void setUpSavedStateHandle() {
    // If the Application is not a Hilt component holder, setup is skipped. The holder then stays
    // null, and onDestroy skips clear.
    if (!(getApplication() instanceof GeneratedComponentManager)) {
      return;
    }

    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();

    // A valid holder keeps its state; only an invalid one is given the current creation extras.
    if (!savedStateHandleHolder.isInvalid()) {
      return;
    }

    savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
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
    // Wraps the superclass factory, so Hilt ViewModels are built from the component and other
    // ViewModels fall back to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant call does not inject twice.
      injected = true;
      ((NotiCenterActivity_GeneratedInjector) generatedComponent()).injectNotiCenterActivity(UnsafeCasts.<NotiCenterActivity>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, once the activity can supply its default creation extras.
    setUpSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder is null when setUpSavedStateHandle returned early.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
