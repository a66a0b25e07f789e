/*
 * Entry point installed in the activity component. Hilt_ProfileActivity casts its component to
 * this interface and calls injectProfileActivity to fill the activity's fields.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
