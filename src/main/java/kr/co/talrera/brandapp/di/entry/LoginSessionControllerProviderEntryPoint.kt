/*
 * Hilt entry point exposing the singleton component's LoginSessionController to code outside
 * Hilt's injected classes.
 */
package kr.co.talrera.brandapp.di.entry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kr.co.talrera.brandapp.network.LoginSessionController

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginSessionControllerProviderEntryPoint {
    val loginSessionController: LoginSessionController
}
