/*
 * Lets a StorageChannel act as a property delegate. The property's name becomes the storage key,
 * and the reified type picks which typed getter or setter runs. boundTo and withDefault change the
 * channel in place and return it, so they chain before the delegate is used. Reading before
 * boundTo throws, while writing before it silently does nothing.
 */
@file:JvmName("StorageChannelKt")

package kr.co.talrera.brandapp.common.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

inline operator fun <reified T : Any> StorageChannel<T>.getValue(
    thisRef: Any?,
    property: KProperty<*>
): T {
    storage ?: throw IllegalStateException()
    return when (T::class) {
        String::class -> storage!!.getString(property.name, default as? String ?: "")
        // For example, an Int property named count with no default reads the key "count" and falls
        // back to 0.
        Int::class -> storage!!.getInt(property.name, default as? Int ?: 0)
        Float::class -> storage!!.getFloat(property.name, default as? Float ?: 0F)
        Long::class -> storage!!.getLong(property.name, default as? Long ?: 0L)
        Boolean::class -> storage!!.getBoolean(property.name, default as? Boolean ?: false)
        else -> throw UnsupportedOperationException()
    } as T
}

inline operator fun <reified T : Any> StorageChannel<T>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T?
) {
    if (storage == null) return
    when (T::class) {
        String::class -> storage!!.putString(property.name, value as String)
        Int::class -> storage!!.putInt(property.name, value as Int)
        Float::class -> storage!!.putFloat(property.name, value as Float)
        Long::class -> storage!!.putLong(property.name, value as Long)
        Boolean::class -> storage!!.putBoolean(property.name, value as Boolean)
        else -> throw UnsupportedOperationException()
    }
}

fun <T> StorageChannel<T>.boundTo(storage: Storage): StorageChannel<T> {
    this.storage = storage
    return this
}

fun <T> StorageChannel<T>.withDefault(defaultValue: T): StorageChannel<T> {
    this.default = defaultValue
    return this
}


/**
 * commit defaults to true, so edits block until they are written; passing false uses apply, which
 * writes asynchronously.
 */
@SuppressLint("ApplySharedPref")
inline fun SharedPreferences.edit(
    commit: Boolean = true,
    action: SharedPreferences.Editor.() -> Unit
) {
    val editor = edit()
    action(editor)
    if (commit) {
        editor.commit()
    } else {
        editor.apply()
    }
}
