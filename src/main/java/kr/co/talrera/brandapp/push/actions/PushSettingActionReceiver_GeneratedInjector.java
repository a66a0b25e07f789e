/*
 * Entry point installed in the singleton component: Hilt_PushSettingActionReceiver casts that
 * component to this interface and calls its one method to fill the receiver's injected members.
 */
package kr.co.talrera.brandapp.push.actions;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushSettingActionReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PushSettingActionReceiver_GeneratedInjector {
  void injectPushSettingActionReceiver(PushSettingActionReceiver pushSettingActionReceiver);
}
