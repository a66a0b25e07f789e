/*
 * Adds a Context property that looks up TpasLogRemoteDataSource on each read and throws if
 * applicationContext is null. The entry point it uses is named
 * TpasRemoteDataSourceProviderEntryPoint, without "Log".
 */
@file:JvmName("TpasLogRemoteDataSourceProviderEntryPointKt")

package kr.co.talrera.brandapp.remote.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource

val Context.tpasLogRemoteDataSource: TpasLogRemoteDataSource
    get() = EntryPointAccessors.fromApplication(applicationContext!!, TpasRemoteDataSourceProviderEntryPoint::class.java).tpasLogRemoteDataSource
