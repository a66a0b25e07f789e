/*
 * Entry point installed in the singleton component; Hilt_MessengerWidgetProvider casts the
 * component to this type and calls its one method to fill a MessengerWidgetProvider's fields.
 */
package kr.co.talrera.brandapp.ui.widget.messenger;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessengerWidgetProvider.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MessengerWidgetProvider_GeneratedInjector {
  void injectMessengerWidgetProvider(MessengerWidgetProvider messengerWidgetProvider);
}
