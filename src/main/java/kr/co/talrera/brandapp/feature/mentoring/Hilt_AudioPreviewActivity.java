/*
 * Gives AudioPreviewActivity its injected fields, its component and a view-model factory that
 * knows Hilt view models. The constructor registers a context-available listener. When the
 * listener fires, inject builds the component through componentManager, casts it to
 * AudioPreviewActivity_GeneratedInjector and fills the fields a single time. After super.onCreate,
 * initSavedStateHandle links the SavedStateHandleHolder, and onDestroy clears it after
 * super.onDestroy. componentManager is the single, lazily built ActivityComponentManager that all
 * of these steps share.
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
 * Hilt base class of {@link AudioPreviewActivity}; injects it once a context is available and
 * provides its generated component.
 */
public abstract class Hilt_AudioPreviewActivity<T extends ViewDataBinding> extends MentoringBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock, so component creation does not contend with other code that synchronizes on
   * the activity.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Written in onCreate and read in onDestroy, and no other member touches it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards against a second injection when the context-available callback runs more than once.
   */
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so injection happens before onCreate of
   * subclasses uses injected fields.
   */
  Hilt_AudioPreviewActivity() {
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
        // Calls the protected inject, so a subclass override of inject is what runs here.
        Hilt_AudioPreviewActivity.this.inject();
      }
    });
  }

  @NonNull
  @Override
  public final Object generatedComponent() {
    // Builds the manager on first use, so inject and initSavedStateHandle share one component.
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and it is
    // created at most once.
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
    // A protected hook: a subclass may return another manager, which componentManager still
    // creates at most once.
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandle() {
    // The holder is set up only when the application hosts a Hilt component; otherwise it stays
    // null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Reuses the same manager that inject used, so the holder belongs to this activity's
      // component.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a holder reused across configuration changes
      // keeps its first extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are routed through its factory; other view models fall back to the parent
    // factory.
    return DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* delegateFactory = */ super.getDefaultViewModelProviderFactory()
    );
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting so a reentrant call cannot inject twice.
      injected = true;
      ((AudioPreviewActivity_GeneratedInjector) generatedComponent()).injectAudioPreviewActivity(UnsafeCasts.<AudioPreviewActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // ComponentActivity dispatches context-available listeners inside this call, so inject has
    // already run when initSavedStateHandle follows.
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the holder is filled only once the activity has been created.
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a Hilt component or onCreate never reached
    // initSavedStateHandle.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
