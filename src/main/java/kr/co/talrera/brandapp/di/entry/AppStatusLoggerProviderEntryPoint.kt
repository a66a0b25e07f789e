/*
 * Hilt entry point that exposes the singleton-scoped AppStatusLogger to code that cannot take
 * constructor injection.
 */
package kr.co.talrera.brandapp.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.util.AppStatusLogger

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppStatusLoggerProviderEntryPoint {
    val appStatusLogger: AppStatusLogger
}
