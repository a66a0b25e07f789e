/*
 * Declares the entry point, installed in the service component, through which that component fills
 * an AudioService's injected fields.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface AudioService_GeneratedInjector {
  void injectAudioService(AudioService audioService);
}
