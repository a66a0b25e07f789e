/*
 * Entry point installed in the activity component: Hilt_CafeActivity casts its component to this
 * interface and calls injectCafeActivity to fill the activity's injected members.
 */
package kr.co.talrera.brandapp.ui.cafe;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CafeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CafeActivity_GeneratedInjector {
  void injectCafeActivity(CafeActivity cafeActivity);
}
