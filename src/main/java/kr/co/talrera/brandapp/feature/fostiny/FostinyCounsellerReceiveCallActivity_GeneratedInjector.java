/*
 * Entry point installed in the activity component. Hilt's component implements this method to
 * inject a FostinyCounsellerReceiveCallActivity.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FostinyCounsellerReceiveCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FostinyCounsellerReceiveCallActivity_GeneratedInjector {
  void injectFostinyCounsellerReceiveCallActivity(
      FostinyCounsellerReceiveCallActivity fostinyCounsellerReceiveCallActivity);
}
