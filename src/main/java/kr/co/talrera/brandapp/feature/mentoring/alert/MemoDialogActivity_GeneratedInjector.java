/*
 * Entry point in ActivityComponent. Hilt_MemoDialogActivity casts its component to this interface
 * and calls injectMemoDialogActivity to fill the activity's fields.
 */
package kr.co.talrera.brandapp.feature.mentoring.alert;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemoDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MemoDialogActivity_GeneratedInjector {
  void injectMemoDialogActivity(MemoDialogActivity memoDialogActivity);
}
