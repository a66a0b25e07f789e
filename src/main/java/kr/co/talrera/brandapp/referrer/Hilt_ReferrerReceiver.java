/*
 * Injects ReferrerReceiver's fields from the application's Hilt component the first time a
 * broadcast arrives. Here onReceive only injects and does nothing else, so a subclass onReceive
 * must call super first to have its fields set before it uses them.
 */
package kr.co.talrera.brandapp.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_ReferrerReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  protected void inject(Context context) {
    // Checked again inside the lock so that two concurrent broadcasts inject only once.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((ReferrerReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReferrerReceiver((ReferrerReceiver) UnsafeCasts.<ReferrerReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  /**
   * CallSuper flags a subclass override that skips this method, which would leave the receiver's
   * fields uninjected.
   */
  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
