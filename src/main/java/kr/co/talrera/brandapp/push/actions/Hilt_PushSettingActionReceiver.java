/*
 * Injects a PushSettingActionReceiver's dependencies from the singleton-level component the first
 * time it receives a broadcast, and only then passes the broadcast to BaseNotiActionReceiver.
 */
package kr.co.talrera.brandapp.push.actions;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushSettingActionReceiver extends BaseNotiActionReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  /**
   * The volatile flag lets later broadcasts skip the lock, and the second check inside the lock
   * keeps two concurrent first calls from injecting twice.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((PushSettingActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPushSettingActionReceiver(
              UnsafeCasts.<PushSettingActionReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection runs first so injected fields are already set when the base class handles the
    // intent.
    inject(context);
    super.onReceive(context, intent);
  }
}
