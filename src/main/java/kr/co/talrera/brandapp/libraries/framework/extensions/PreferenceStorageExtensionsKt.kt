/*
 * Wraps the SharedPreferences in a new SharedPreferenceStorage on every call, so callers can use
 * them through the Storage type.
 */
@file:JvmName("PreferenceStorageExtensionsKt")

package kr.co.talrera.brandapp.libraries.framework.extensions

import android.content.SharedPreferences
import kr.co.talrera.brandapp.libraries.framework.common.storage.SharedPreferenceStorage
import kr.co.talrera.brandapp.libraries.framework.common.storage.Storage

fun SharedPreferences.toStorage(): Storage {
    return SharedPreferenceStorage(this)
}
