/*
 * Hilt entry point installed in the singleton component, so code that Hilt does not inject can
 * obtain PrefMessenger.
 */
package kr.co.talrera.brandapp.common.storage.di

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.common.storage.PrefMessenger

@EntryPoint
@InstallIn(SingletonComponent::class)
interface MessengerPreferenceProviderEntryPoint {
    fun getPrefMessenger(): PrefMessenger
}
