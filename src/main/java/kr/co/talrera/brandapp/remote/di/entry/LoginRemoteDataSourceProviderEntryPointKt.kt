/*
 * Adds a Context property that fetches LoginRemoteDataSource through its entry point on every
 * read, throwing if applicationContext is null. Java calls
 * LoginRemoteDataSourceProviderEntryPointKt.getLoginRemoteDataSource(context).
 */
@file:JvmName("LoginRemoteDataSourceProviderEntryPointKt")

package kr.co.talrera.brandapp.remote.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource

val Context.loginRemoteDataSource: LoginRemoteDataSource
    get() = EntryPointAccessors.fromApplication(applicationContext!!, LoginRemoteDataSourceProviderEntryPoint::class.java).loginRemoteDataSource
