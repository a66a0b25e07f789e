/*
 * Base class that connects DeclareActivity to an activity-level Dagger component. The constructor
 * registers a listener so inject() runs once a Context is available. inject() asks the lazily
 * built ActivityComponentManager for the component, casts it to DeclareActivity_GeneratedInjector
 * and passes this activity in. onCreate then attaches a SavedStateHandleHolder, which onDestroy
 * clears.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare;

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

public abstract class Hilt_DeclareActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DeclareActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is registered before any lifecycle call, so fields are set when the Context
    // arrives during the superclass onCreate, ahead of any code that follows super.onCreate in
    // subclasses.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: volatile makes the unlocked read see a fully built manager, and the
    // check inside the lock keeps two threads from each creating one.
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
    // The flag makes later calls no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((DeclareActivity_GeneratedInjector) generatedComponent()).injectDeclareActivity(UnsafeCasts.<DeclareActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  private void initSavedStateHandle() {
    // If the application does not host a component, the holder stays null, which onDestroy checks
    // for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
