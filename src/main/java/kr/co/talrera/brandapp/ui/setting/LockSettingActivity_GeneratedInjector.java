/*
 * Entry point installed in ActivityComponent; Hilt_LockSettingActivity casts its component to this
 * type and calls injectLockSettingActivity to set that activity's injected fields.
 */
package kr.co.talrera.brandapp.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LockSettingActivity_GeneratedInjector {
  void injectLockSettingActivity(LockSettingActivity lockSettingActivity);
}
