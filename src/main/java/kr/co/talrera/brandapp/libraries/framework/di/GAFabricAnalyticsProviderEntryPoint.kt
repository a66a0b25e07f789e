/*
 * Hilt entry point on the singleton component that hands the GAFabricAnalytics binding to code
 * Hilt does not inject.
 */
package kr.co.talrera.brandapp.libraries.framework.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GAFabricAnalyticsProviderEntryPoint {

    fun getGAFabricAnalytics(): GAFabricAnalytics
}
