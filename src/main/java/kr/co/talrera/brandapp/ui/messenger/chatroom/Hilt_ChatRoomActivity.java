/*
 * Base activity for ChatRoomActivity that runs its Hilt field injection and view-model wiring.
 * Injection runs from a context-available listener registered in the constructor, so the fields
 * are filled when the activity gets its context, before code that follows the super call in the
 * subclass's onCreate. One lazily created component manager serves both injection and saved-state
 * setup. onCreate sets up saved state after the superclass has run, and onDestroy clears it.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom;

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

public abstract class Hilt_ChatRoomActivity extends BaseComposeActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Guards inject() so that a second context-available callback does not inject the fields twice.
   */
  private boolean injected = false;

  Hilt_ChatRoomActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandle() {
    // Saved-state setup applies only when the application holds a Hilt component; otherwise the
    // holder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built
    // manager, and the lock stops two threads from each creating one.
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
    // Wraps the superclass factory so that Hilt view models are built through Hilt, with the plain
    // factory passed in for the rest.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatRoomActivity_GeneratedInjector) generatedComponent()).injectChatRoomActivity(UnsafeCasts.<ChatRoomActivity>unsafeCast(this));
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
}
