/*
 * Declares the injection hook that Hilt's service component implements, so
 * Hilt_FCMMessagingService can cast its component and inject the service.
 */
package kr.co.talrera.brandapp.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@SuppressWarnings({"nullness:initialization.field.uninitialized"})
public interface FCMMessagingService_GeneratedInjector {
  // Fills the service's fields in place and returns nothing.
  void injectFCMMessagingService(FCMMessagingService fcmMessagingService);
}
