/*
 * Injects the chat-reply action receiver's fields from the application's Hilt component the first
 * time a broadcast arrives, then passes the broadcast on to BaseNotiActionReceiver. Because
 * onReceive injects before calling super, the parent's handling already sees injected fields.
 */
package kr.co.talrera.brandapp.push.actions;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatReplyActionReceiver extends BaseNotiActionReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  protected void inject(Context context) {
    // The volatile flag lets later broadcasts skip the lock, and the inner check stops two
    // concurrent first calls from injecting twice.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((ChatReplyActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectChatReplyActionReceiver((ChatReplyActionReceiver) UnsafeCasts.<ChatReplyActionReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
