/*
 * Base class for CompanyProfileActivity that adds Hilt injection to a BaseComposeActivity. A
 * listener added in the constructor calls inject() when the context becomes available. inject()
 * casts the activity component to CompanyProfileActivity_GeneratedInjector and injects the
 * subclass. The component manager is created lazily and shared by generatedComponent(), onCreate's
 * SavedStateHandleHolder setup and ViewModel creation. onDestroy clears the holder.
 */
package kr.co.talrera.brandapp.ui.messenger.profile;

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
   * Created lazily under the lock; volatile lets the unlocked null check in componentManager() see
   * a completely constructed object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Makes inject() idempotent: it is flipped to true before injecting, so a repeated call does
   * nothing.
   */
  private boolean injected = false;

  Hilt_CompanyProfileActivity() {
    super();
    this._initHiltInternal();
  }

  private void _initHiltInternal() {
     // Injection is tied to the context becoming available rather than to onCreate, so it happens
     // once the context is attached.
     addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    // The holder is set up only when the Application is a component manager; otherwise the field
    // stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The holder needs creation extras before it can produce SavedStateHandles, so an invalid
      // one receives this activity's defaults.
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
    // Passes the superclass factory to Hilt's activity factory, which creates the ViewModels
    // registered with Hilt and uses that factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      CompanyProfileActivity_GeneratedInjector injector = ((CompanyProfileActivity_GeneratedInjector) generatedComponent());
      // Casts this base instance to the concrete subclass the injector expects.
      CompanyProfileActivity companyProfileActivity = UnsafeCasts.unsafeCast(this);
      injector.injectCompanyProfileActivity(companyProfileActivity);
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
    // Double-checked locking: the outer check avoids the lock once a manager exists, and the inner
    // check prevents a second manager when two threads race.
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
