/*
 * Fills the messenger widget receiver's dependencies on its first broadcast, using a locked
 * one-time check, before the platform dispatches the broadcast.
 */
package kr.co.talrera.brandapp.ui.widget.messenger;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MessengerWidgetProvider extends AppWidgetProvider {
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((MessengerWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              // Implicit cast via Object (ignore warnings)
              .injectMessengerWidgetProvider((MessengerWidgetProvider) UnsafeCasts.unsafeCast(this));
          // Set true only after injection returns, so if injection throws, the flag stays false
          // and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // Injection comes first so the callbacks that super.onReceive dispatches find the fields set.
    inject(context);
    super.onReceive(context, intent);
  }
}
