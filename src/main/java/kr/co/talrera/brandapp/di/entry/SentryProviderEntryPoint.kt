/*
 * Hilt entry point exposing the singleton component's SentryLog binding to code that is not
 * injected.
 */
package kr.co.talrera.brandapp.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.util.SentryLog

@EntryPoint
@InstallIn(SingletonComponent::class)
interface SentryProviderEntryPoint {
    val sentryLog: SentryLog
}
