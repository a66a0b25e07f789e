/*
 * Lets code that Hilt cannot inject read the LoginRemoteDataSource bound in the singleton
 * component; the build fails if no binding exists.
 */
package kr.co.talrera.brandapp.remote.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginRemoteDataSourceProviderEntryPoint {
    val loginRemoteDataSource: LoginRemoteDataSource
}
