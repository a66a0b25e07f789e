/*
 * Adds a Context property that looks up PushScrapRemoteDataSource on each read and throws if
 * applicationContext is null. Java calls
 * PushScrapRemoteDataSourceProviderEntryPointKt.getPushScrapRemoteDataSource(context).
 */
@file:JvmName("PushScrapRemoteDataSourceProviderEntryPointKt")

package kr.co.talrera.brandapp.remote.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource

val Context.pushScrapRemoteDataSource: PushScrapRemoteDataSource
    get() = EntryPointAccessors.fromApplication(applicationContext!!, PushScrapRemoteDataSourceProviderEntryPoint::class.java).pushScrapRemoteDataSource
