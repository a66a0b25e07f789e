/*
 * Injects the quick-link widget receiver's fields before it handles any broadcast. onReceive calls
 * inject first, and inject passes this receiver to injectQuickLinkWidgetProvider on the
 * application's singleton component. After that call finishes, injected stays true and later
 * broadcasts skip injection.
 */
package kr.co.talrera.brandapp.ui.widget.quick;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickLinkWidgetProvider extends AppWidgetProvider {
  /**
   * Volatile, so the unlocked first check in inject sees a true value that another thread wrote
   * under the lock.
   */
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectLock) {
        // Checked again under the lock, so two threads that both passed the first test do not
        // inject twice.
        if (!injected) {
          ((QuickLinkWidgetProvider_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectQuickLinkWidgetProvider(UnsafeCasts.<QuickLinkWidgetProvider>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs before super.onReceive, because AppWidgetProvider dispatches to onUpdate and related
    // callbacks that may read the injected fields.
    inject(context);
    super.onReceive(context, intent);
  }
}
