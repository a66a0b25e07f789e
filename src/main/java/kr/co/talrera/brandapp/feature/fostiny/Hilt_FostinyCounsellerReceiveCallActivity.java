/*
 * Hilt wiring for the counsellor receive-call activity. Construction registers a listener that
 * injects fields as soon as the activity has a context, through the injector exposed by the
 * activity component. A single lazily built ActivityComponentManager serves injection,
 * generatedComponent and onCreate's saved-state setup. onCreate hands the component's saved-state
 * holder the default view model creation extras, and onDestroy clears that holder. The default
 * view model factory is wrapped by Hilt's activity factory.
 */
package kr.co.talrera.brandapp.feature.fostiny;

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

/**
 * Hilt base class for FostinyCounsellerReceiveCallActivity: owns the activity component and performs field
 * injection before subclass code runs.
 */
public abstract class Hilt_FostinyCounsellerReceiveCallActivity<T extends ViewDataBinding> extends FostinyBaseActivity<T> implements GeneratedComponentManagerHolder {
  /**
   * Stays null unless onCreate finds a Hilt application, which is why onDestroy checks it before
   * clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated lock, so synchronizing on the activity elsewhere cannot block creation of the
   * manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set to true ahead of the injector call. A throwing injection therefore is not attempted again.
   */
  private boolean injected = false;

  /**
   * Registered in the constructor so injection happens when the context becomes available, ahead
   * of onCreate in subclasses.
   */
  Hilt_FostinyCounsellerReceiveCallActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The supplied context is ignored, because the injector works from the component alone.
        inject();
      }
    });
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate so the component manager and creation extras exist.
    initSavedStateHandles();
  }

  private void initSavedStateHandles() {
    // Skipped when the application is not Hilt-generated, leaving the holder null; onDestroy
    // checks for that.
    if (getApplication() instanceof GeneratedComponentManager) {
      // This may be the first call to componentManager(), in which case it creates the manager.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only on an invalid holder, so a holder kept across recreation keeps its
      // original extras.
      if (savedStateHandleHolder.isInvalid()) {
        // The extras come from the activity's defaults, which include the launching intent's
        // extras as default arguments.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Read into a local since the field may never have been set.
    SavedStateHandleHolder holder = this.savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Routed through componentManager(), so the component exists no matter which caller asks
    // first.
    return componentManager().generatedComponent();
  }

  /**
   * An overridable hook for supplying a different manager. The locking in componentManager
   * guarantees it is called at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking; the field is volatile so other threads never see a half-built
    // manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    // The field is assigned only while null, so later calls always return the same manager.
    return componentManager;
  }

  protected void inject() {
    // Guard keeps injection to once per instance even if the listener or subclasses call inject
    // again.
    if (!injected) {
      injected = true;
      ((FostinyCounsellerReceiveCallActivity_GeneratedInjector) generatedComponent())
          .injectFostinyCounsellerReceiveCallActivity(UnsafeCasts.<FostinyCounsellerReceiveCallActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes default view model creation through Hilt so injected view models resolve, falling
    // back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
