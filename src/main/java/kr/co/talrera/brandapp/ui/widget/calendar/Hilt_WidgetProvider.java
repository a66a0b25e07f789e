/*
 * Fills a widget receiver's dependencies on its first broadcast, then passes the broadcast on to
 * the platform's widget handling.
 */
package kr.co.talrera.brandapp.ui.widget.calendar;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetProvider extends AppWidgetProvider {
  /**
   * Volatile so the unlocked check on later broadcasts sees a true written under the lock; the
   * second check inside the lock keeps concurrent first broadcasts from injecting twice.
   */
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((WidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              // Implicit cast via Object (ignore warnings)
              .injectWidgetProvider((WidgetProvider) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
