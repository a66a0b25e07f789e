/*
 * Entry point in the activity component that the Hilt base activity casts its component to before
 * calling injectPinLockActivity on itself.
 */
package kr.co.talrera.brandapp.ui.lockscreen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PinLockActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PinLockActivity_GeneratedInjector {
  void injectPinLockActivity(PinLockActivity pinLockActivity);
}
