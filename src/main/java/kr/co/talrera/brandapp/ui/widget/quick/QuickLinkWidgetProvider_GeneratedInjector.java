/*
 * Entry point installed in the singleton component. Hilt_QuickLinkWidgetProvider casts the
 * component to this interface to inject a QuickLinkWidgetProvider.
 */
package kr.co.talrera.brandapp.ui.widget.quick;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickLinkWidgetProvider.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface QuickLinkWidgetProvider_GeneratedInjector {
  void injectQuickLinkWidgetProvider(QuickLinkWidgetProvider quickLinkWidgetProvider);
}
