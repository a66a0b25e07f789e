/*
 * Singleton-component entry point that Hilt_WidgetProvider casts the component to, so it can
 * inject a WidgetProvider.
 */
package kr.co.talrera.brandapp.ui.widget.recommend;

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
