/*
 * Entry point installed in the activity component: Hilt_QrActivity casts its component to this
 * interface and calls injectQrActivity to fill QrActivity's injected members.
 */
package kr.co.talrera.brandapp.ui.cafe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QrActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface QrActivity_GeneratedInjector {
  void injectQrActivity(QrActivity qrActivity);
}
