/*
 * Base class for CompanyProfileActivity that ties Hilt injection to the activity lifecycle. The
 * constructor registers a context-available listener that calls inject(). inject() casts the
 * component, which componentManager() creates lazily, to CompanyProfileActivity_GeneratedInjector
 * and injects the activity. onCreate then takes a SavedStateHandleHolder from the same component
 * manager, and onDestroy clears it. The default ViewModel factory is wrapped through
 * DefaultViewModelFactories.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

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

public abstract class Hilt_CompanyProfileActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * This field is volatile so that the double-checked creation in componentManager() publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag stops inject() from running twice if the context-available callback fires more than
   * once.
   */
  private boolean injected = false;

  Hilt_CompanyProfileActivity() {
    super();
    // Registering in the constructor lets injection run from the context callback, without each
    // subclass calling inject() itself.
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
    // Only an application holding a Hilt component gets a holder. Otherwise savedStateHandleHolder
    // stays null, and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder is invalid, so a holder that is already valid keeps
      // its extras.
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
      ((CompanyProfileActivity_GeneratedInjector) generatedComponent()).injectCompanyProfileActivity(UnsafeCasts.<CompanyProfileActivity>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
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

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking. The unlocked read skips the lock once the manager exists,
    // and the recheck under the lock lets only one thread create it.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }
}
