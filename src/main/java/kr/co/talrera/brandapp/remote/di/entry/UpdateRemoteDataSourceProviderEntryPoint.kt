/*
 * Lets code that Hilt cannot inject read the UpdateRemoteDataSource bound in the singleton
 * component; the build fails if none exists.
 */
package kr.co.talrera.brandapp.remote.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource

@EntryPoint
@InstallIn(SingletonComponent::class)
interface UpdateRemoteDataSourceProviderEntryPoint {
    val updateRemoteDataSource: UpdateRemoteDataSource
}
