/*
 * Connects WebViewActivity to Hilt's activity component on top of BaseWebViewActivity. The
 * constructor registers a context-available listener, so injection happens as soon as the activity
 * has a context, before code after super.onCreate runs. The component manager is created lazily
 * and used by generatedComponent, by inject and by the saved-state setup in onCreate. onDestroy
 * clears the saved-state holder that onCreate obtained.
 */
package kr.co.talrera.brandapp.webview;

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

import kr.co.talrera.brandapp.BaseWebViewActivity;

public abstract class Hilt_WebViewActivity extends BaseWebViewActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, and created under componentManagerLock with a second null check, so concurrent first
   * calls to componentManager build only one manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null when the Application has no Hilt component, and onDestroy relies on that.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Set to true before injecting. A repeated call to inject therefore does nothing, even one made
   * after an injection that threw.
   */
  private boolean injected = false;

  Hilt_WebViewActivity() {
    super();
    // Registered in the constructor, so the listener is in place before the activity receives its
    // context.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Runs only when the Application holds a Hilt component. Otherwise the holder remains null.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Gives a holder that reports itself invalid the activity's default creation extras, so
        // view models from the component can obtain their saved state.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * @return the hilt component based on the activity.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Lazy creation. The first caller creates the manager, and every later call returns the same
    // instance.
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
    // Wraps the superclass factory, so Hilt view models come from the component and any other view
    // model falls back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebViewActivity_GeneratedInjector) generatedComponent()).injectWebViewActivity(UnsafeCasts.<WebViewActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, when the listener has already injected and the component manager
    // exists.
    initSavedStateHandle();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers the case where initSavedStateHandle skipped setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
