/*
 * Declares the entry point through which the activity component injects MessengerActivity's
 * fields. Hilt_MessengerActivity casts its component to this type and calls the method once per
 * activity.
 */
package kr.co.talrera.brandapp.feature.messenger.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessengerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessengerActivity_GeneratedInjector {
  /**
   * Called from Hilt_MessengerActivity.inject(), which guards it with an injected flag.
   */
  void injectMessengerActivity(MessengerActivity messengerActivity);
}
