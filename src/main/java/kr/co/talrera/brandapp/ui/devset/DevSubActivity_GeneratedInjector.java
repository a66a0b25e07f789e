/*
 * Activity-scoped Dagger entry point that the DevSubActivity base class casts its component to,
 * calling the method once to fill that activity's injected fields.
 */
package kr.co.talrera.brandapp.ui.devset;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = DevSubActivity.class
)
public interface DevSubActivity_GeneratedInjector {
  void injectDevSubActivity(DevSubActivity devSubActivity);
}
