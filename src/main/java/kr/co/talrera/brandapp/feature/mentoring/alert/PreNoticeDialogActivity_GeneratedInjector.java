/*
 * Entry point in ActivityComponent. Hilt_PreNoticeDialogActivity casts its component to this
 * interface and calls injectPreNoticeDialogActivity on itself.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreNoticeDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PreNoticeDialogActivity_GeneratedInjector {
  void injectPreNoticeDialogActivity(PreNoticeDialogActivity preNoticeDialogActivity);
}
