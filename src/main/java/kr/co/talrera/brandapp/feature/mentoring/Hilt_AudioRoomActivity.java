/*
 * Supplies AudioRoomActivity with field injection, its activity component and a view-model factory
 * that knows Hilt view models. Order matters: the constructor only registers a listener, and the
 * listener calls inject once the context exists. inject pulls the component from componentManager
 * and hands this activity to AudioRoomActivity_GeneratedInjector, then onCreate wires the
 * SavedStateHandleHolder and onDestroy releases it. One ActivityComponentManager, created on first
 * use, backs every step.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link AudioRoomActivity}; injects it once a context is available and
 * provides its generated component.
 */
public abstract class Hilt_AudioRoomActivity<T extends ViewDataBinding> extends MentoringBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the manager built under the lock becomes visible to all threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated monitor object, kept apart from the activity so that only componentManager
   * contends for it.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Owned by this activity for the span between onCreate and onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Ensures field injection runs once per activity instance.
   */
  private boolean injected = false;

  /**
   * Registering the listener here makes injection run as soon as a context exists, before subclass
   * onCreate code.
   */
  Hilt_AudioRoomActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        // Dispatches to the overridable inject instead of doing the injection inline.
        Hilt_AudioRoomActivity.this.inject();
      }
    });
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Also used by inject, so the manager exists as soon as injection runs.
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public final ActivityComponentManager componentManager() {
    // Checked twice so the lock is held only on first access and only one manager is built.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @NonNull
  protected ActivityComponentManager createComponentManager() {
    // Subclasses may override this, and componentManager still calls it at most once.
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandle() {
    // Without a Hilt application no holder is created and the later clear is skipped.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Must come from the same lazily built manager that served injection.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives extras; a valid one keeps its existing state.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates view models that Hilt does not know to the parent factory.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    if (!injected) {
      // Marked first so a reentrant call does nothing.
      injected = true;
      ((AudioRoomActivity_GeneratedInjector) generatedComponent()).injectAudioRoomActivity(UnsafeCasts.<AudioRoomActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // ComponentActivity dispatches context-available listeners during this call, so the fields are
    // already injected when the next line runs.
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so the component manager works with a fully created activity.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The holder stays null if initialization was skipped.
    if (savedStateHandleHolder != null) {
      // Runs after super.onDestroy, so the holder is cleared only once the activity's own teardown
      // is done.
      savedStateHandleHolder.clear();
    }
  }
}
