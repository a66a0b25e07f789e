/*
 * Adds a Context property that looks up WidgetRemoteDataSource again on each read and throws if
 * applicationContext is null. Java calls
 * WidgetRemoteDataSourceProviderEntryPointKt.getWidgetRemoteDataSource(context).
 */
@file:JvmName("WidgetRemoteDataSourceProviderEntryPointKt")

package kr.co.talrera.brandapp.remote.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource

val Context.widgetRemoteDataSource: WidgetRemoteDataSource
    get() = EntryPointAccessors.fromApplication(applicationContext!!, WidgetRemoteDataSourceProviderEntryPoint::class.java).widgetRemoteDataSource
