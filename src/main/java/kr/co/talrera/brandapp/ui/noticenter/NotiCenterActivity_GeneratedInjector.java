/*
 * Entry point installed in Hilt's ActivityComponent; casting that component to this interface lets
 * a NotiCenterActivity have its members injected.
 */
package kr.co.talrera.brandapp.ui.noticenter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotiCenterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NotiCenterActivity_GeneratedInjector {
  void injectNotiCenterActivity(NotiCenterActivity notiCenterActivity);
}
