/*
 * Hilt entry point through which code that is not injected reaches the singleton component's
 * GAFabricAnalytics binding.
 */
package kr.co.talrera.brandapp.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GaFabricAnalyticsProviderEntryPoint {
    val gaFabricAnalytics: GAFabricAnalytics
}
