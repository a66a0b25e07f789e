/*
 * Entry point installed in the activity component: the Hilt base activity casts its component to
 * this type and calls its single method to inject a PushAgreeGuideDialogActivity.
 */
package kr.co.talrera.brandapp.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushAgreeGuideDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PushAgreeGuideDialogActivity_GeneratedInjector {
  void injectPushAgreeGuideDialogActivity(PushAgreeGuideDialogActivity pushAgreeGuideDialogActivity);
}
