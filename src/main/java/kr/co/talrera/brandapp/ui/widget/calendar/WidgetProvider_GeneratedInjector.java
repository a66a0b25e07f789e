/*
 * Entry point in the singleton component; Hilt_WidgetProvider casts that component to this type to
 * fill a WidgetProvider's fields.
 */
package kr.co.talrera.brandapp.ui.widget.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WidgetProvider.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WidgetProvider_GeneratedInjector {
  void injectWidgetProvider(WidgetProvider widgetProvider);
}
