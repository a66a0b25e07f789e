/*
 * Declares the entry point that the activity component uses to inject an AudioRoomActivity's
 * fields; the Hilt base activity casts its component to this interface and calls it once.
 */
package kr.co.talrera.brandapp.ui.mentoring;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioRoomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AudioRoomActivity_GeneratedInjector {
  void injectAudioRoomActivity(AudioRoomActivity audioRoomActivity);
}
