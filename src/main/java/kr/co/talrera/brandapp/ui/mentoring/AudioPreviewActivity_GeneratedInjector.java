/*
 * Declares the entry point that the activity component uses to inject an AudioPreviewActivity's
 * fields; the Hilt base activity casts its component to this interface and calls it once.
 */
package kr.co.talrera.brandapp.ui.mentoring;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioPreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AudioPreviewActivity_GeneratedInjector {
  void injectAudioPreviewActivity(AudioPreviewActivity audioPreviewActivity);
}
