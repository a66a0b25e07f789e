/*
 * Entry point installed in ActivityComponent; Hilt_DeclareActivity casts its component to this
 * type and calls injectDeclareActivity to fill the activity's injected fields.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeclareActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeclareActivity_GeneratedInjector {
  void injectDeclareActivity(DeclareActivity declareActivity);
}
