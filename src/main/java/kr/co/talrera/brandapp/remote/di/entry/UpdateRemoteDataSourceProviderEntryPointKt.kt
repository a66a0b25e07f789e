/*
 * Adds a Context property that looks up UpdateRemoteDataSource again on each read and throws if
 * applicationContext is null. Java calls
 * UpdateRemoteDataSourceProviderEntryPointKt.getUpdateRemoteDataSource(context).
 */
@file:JvmName("UpdateRemoteDataSourceProviderEntryPointKt")

package kr.co.talrera.brandapp.remote.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource

val Context.updateRemoteDataSource: UpdateRemoteDataSource
    get() = EntryPointAccessors.fromApplication(applicationContext!!, UpdateRemoteDataSourceProviderEntryPoint::class.java).updateRemoteDataSource
