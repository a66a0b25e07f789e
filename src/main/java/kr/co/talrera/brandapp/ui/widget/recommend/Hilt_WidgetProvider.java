/*
 * Injects the recommendation widget receiver before it handles a broadcast. onReceive calls
 * inject, which hands this receiver to injectWidgetProvider on the application's singleton
 * component. The injected flag stops every later broadcast from injecting again.
 */
package kr.co.talrera.brandapp.ui.widget.recommend;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WidgetProvider extends AppWidgetProvider {
  /**
   * Volatile, so the check outside the lock sees another thread's write.
   */
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // Second check inside the lock prevents double injection when threads race.
        if (!injected) {
          ((WidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWidgetProvider(UnsafeCasts.<WidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    // Called after inject, so the update callbacks dispatched from here find their fields set.
    super.onReceive(context, intent);
  }
}
