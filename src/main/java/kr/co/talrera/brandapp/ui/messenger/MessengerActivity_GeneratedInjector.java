/*
 * Entry point through which the activity component injects a MessengerActivity's fields;
 * Hilt_MessengerActivity.inject() casts the component to this type.
 */
package kr.co.talrera.brandapp.ui.messenger;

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
  void injectMessengerActivity(MessengerActivity messengerActivity);
}
