/*
 * Declares the entry point, installed in the activity component, through which that component
 * fills an AudioRoomActivity's injected fields.
 */
package kr.co.talrera.brandapp.feature.mentoring;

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
