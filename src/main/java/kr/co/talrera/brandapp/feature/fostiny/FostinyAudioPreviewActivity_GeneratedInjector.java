/*
 * Entry-point interface that Hilt installs in the activity component, whose implementation of
 * injectFostinyAudioPreviewActivity fills the activity's injected fields.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FostinyAudioPreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FostinyAudioPreviewActivity_GeneratedInjector {
  void injectFostinyAudioPreviewActivity(FostinyAudioPreviewActivity fostinyAudioPreviewActivity);
}
