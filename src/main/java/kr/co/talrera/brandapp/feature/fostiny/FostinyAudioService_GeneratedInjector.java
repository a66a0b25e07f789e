/*
 * Entry point that Hilt installs in the service component. The component implements this method to
 * fill a FostinyAudioService's injectable fields.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FostinyAudioService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FostinyAudioService_GeneratedInjector {
  void injectFostinyAudioService(FostinyAudioService fostinyAudioService);
}
