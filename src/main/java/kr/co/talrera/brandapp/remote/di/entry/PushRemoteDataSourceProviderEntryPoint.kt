/*
 * Lets code that Hilt cannot inject read the PushRemoteDataSource bound in the singleton
 * component; the build fails if none exists.
 */
package kr.co.talrera.brandapp.remote.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource

@EntryPoint
@InstallIn(SingletonComponent::class)
interface PushRemoteDataSourceProviderEntryPoint {
    val pushRemoteDataSource: PushRemoteDataSource
}
