@file:JvmName("CookieControllerProviderEntryPointKt")

package kr.co.talrera.brandapp.common.storage.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.remote.CookieController

/**
 * CookieController이 필요한 곳에서 이 메소드를 호출하여 쉽게 접근할 수 있습니다.
 */
fun Context.getCookieController(): CookieController {
    // Going through the application context means any Context works, including a short-lived
    // Activity, and the lookup always resolves the app-wide singleton component.
    val hiltEntryPoint = EntryPointAccessors.fromApplication(applicationContext!!, CookieControllerProviderEntryPoint::class.java)
    return hiltEntryPoint.getCookieController()
}
