/*
 * Declares the entry point, installed in the application-wide singleton component, through which a
 * receiver asks that component to fill its injected fields.
 */
package kr.co.talrera.brandapp.feature.fostiny.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallNotificationBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CallNotificationBroadcastReceiver_GeneratedInjector {
  /**
   * Called by the Hilt base receiver only while its injected flag is still false, inside its lock.
   */
  void injectCallNotificationBroadcastReceiver(
      CallNotificationBroadcastReceiver callNotificationBroadcastReceiver);
}
