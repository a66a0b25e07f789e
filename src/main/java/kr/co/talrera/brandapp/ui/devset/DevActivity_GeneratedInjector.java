/*
 * Activity-scoped Dagger entry point: the DevActivity base class casts its activity component to
 * this interface and calls the method to fill the activity's injected fields.
 */
package kr.co.talrera.brandapp.ui.devset;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = DevActivity.class
)
public interface DevActivity_GeneratedInjector {
  void injectDevActivity(DevActivity devActivity);
}
