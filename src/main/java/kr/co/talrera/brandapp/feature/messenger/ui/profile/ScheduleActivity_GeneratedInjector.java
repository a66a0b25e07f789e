/*
 * Declares the method an activity-scoped Hilt component implements so that a ScheduleActivity can
 * have its fields injected through injectScheduleActivity.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = ScheduleActivity.class
)
public interface ScheduleActivity_GeneratedInjector {
  void injectScheduleActivity(ScheduleActivity scheduleActivity);
}
