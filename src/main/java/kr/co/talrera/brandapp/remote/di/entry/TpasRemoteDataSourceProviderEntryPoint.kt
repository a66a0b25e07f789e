/*
 * Lets code that Hilt cannot inject read the TpasLogRemoteDataSource bound in the singleton
 * component; the build fails if none exists.
 */
package kr.co.talrera.brandapp.remote.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TpasRemoteDataSourceProviderEntryPoint {
    val tpasLogRemoteDataSource: TpasLogRemoteDataSource
}
