/*
 * Base receiver that fills its subclass's fields from the application's component the first time
 * onReceive runs. It uses double-checked locking, so repeated or concurrent broadcasts inject only
 * once per receiver instance.
 */
package kr.co.talrera.brandapp.feature.fostiny.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_CallNotificationBroadcastReceiver extends BroadcastReceiver  {
  /**
   * This field is volatile so the unlocked first check sees a true written under the lock by
   * another thread.
   */
  private volatile boolean injected = false;

  private final Object lock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses overriding onReceive must call super before touching injected fields, or those
    // fields are still unset.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((CallNotificationBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectCallNotificationBroadcastReceiver((CallNotificationBroadcastReceiver) UnsafeCasts.<CallNotificationBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
