/*
 * Hilt entry point installed in the activity component. Hilt_NotiCenterActivity.inject casts its
 * component to this type and calls injectNotiCenterActivity once per activity.
 */
package kr.co.talrera.brandapp.feature.notice;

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
