/*
 * Hilt entry point installed in the singleton component, exposing its ActionLogger binding to
 * classes that Hilt does not inject.
 */
package kr.co.talrera.brandapp.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger

@EntryPoint
@InstallIn(SingletonComponent::class)
interface DefaultActionLogDaoProviderEntryPoint {
    val actionLogger: ActionLogger
}
