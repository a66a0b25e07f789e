/*
 * Hilt entry point on the singleton component that exposes the IntentProvider binding to classes
 * Hilt does not inject.
 */
package kr.co.talrera.brandapp.libraries.framework.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider

@EntryPoint
@InstallIn(SingletonComponent::class)
interface IntentProviderEntryPoint {

    fun getIntentProvider(): IntentProvider
}
