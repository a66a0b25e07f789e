/*
 * Entry point the activity component implements; Hilt_ReviewRequestActivity casts its component to
 * this type and calls the method to populate a ReviewRequestActivity.
 */
package kr.co.talrera.brandapp.ui.appreview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewRequestActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReviewRequestActivity_GeneratedInjector {
  void injectReviewRequestActivity(ReviewRequestActivity reviewRequestActivity);
}
