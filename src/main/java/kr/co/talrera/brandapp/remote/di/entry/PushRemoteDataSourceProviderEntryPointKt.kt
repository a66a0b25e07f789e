/*
 * Adds a Context property that looks up PushRemoteDataSource again on each read and throws if
 * applicationContext is null. Java calls
 * PushRemoteDataSourceProviderEntryPointKt.getPushRemoteDataSource(context).
 */
@file:JvmName("PushRemoteDataSourceProviderEntryPointKt")

package kr.co.talrera.brandapp.remote.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource

val Context.pushRemoteDataSource: PushRemoteDataSource
    get() = EntryPointAccessors.fromApplication(applicationContext!!, PushRemoteDataSourceProviderEntryPoint::class.java).pushRemoteDataSource
