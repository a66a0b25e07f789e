/*
 * Makes StorageChannel usable as a property delegate keyed by the property's name: withDefault and
 * boundTo set its fields in place and return it for chaining, and getValue and setValue pick the
 * matching Storage call from the reified type. A SharedPreferences edit helper is defined
 * alongside.
 */
@file:JvmName("StorageChannelKt")

package kr.co.talrera.brandapp.libraries.framework.common.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.reflect.KProperty

fun <T> StorageChannel<T>.withDefault(defaultValue: T): StorageChannel<T> {
    this.default = defaultValue
    return this
}

fun <T> StorageChannel<T>.boundTo(storage: Storage): StorageChannel<T> {
    this.storage = storage
    return this
}

@SuppressLint("ApplySharedPref")
fun SharedPreferences.edit(commit: Boolean = true, action: SharedPreferences.Editor.() -> Unit) {
    // This resolves to the member edit(), not to this extension, which needs an action argument.
    val editor = edit()
    action(editor)
    // commit writes synchronously; with commit false, apply writes in the background.
    if (commit) editor.commit()
    else {
        editor.apply()
    }
}

inline operator fun <reified T : Any> StorageChannel<T>.getValue(
    thisRef: Any?,
    property: KProperty<*>,
): T =
    this.storage?.let {
        @Suppress("USELESS_CAST")
        (when (T::class) {
            // A null default falls back to "", 0, 0f, 0L or false; for example, an Int channel
            // with no default reads getInt(name, 0).
            String::class -> it.getString(property.name, (default as? String) ?: "")
            Int::class -> it.getInt(property.name, (default as? Int) ?: 0)
            Float::class -> it.getFloat(property.name, (default as? Float) ?: 0f)
            Long::class -> it.getLong(property.name, (default as? Long) ?: 0L)
            Boolean::class -> it.getBoolean(property.name, (default as? Boolean) ?: false)
            else -> throw UnsupportedOperationException()
        }) as T
    } ?: throw IllegalStateException()

inline operator fun <reified T : Any> StorageChannel<T>.setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: T,
) {
    // An unbound channel ignores writes.
    this.storage?.apply {
        when (T::class) {
            String::class -> putString(property.name, value as String)
            Int::class -> putInt(property.name, value as Int)
            Float::class -> putFloat(property.name, value as Float)
            Long::class -> putLong(property.name, value as Long)
            Boolean::class -> putBoolean(property.name, value as Boolean)
            else -> throw UnsupportedOperationException()
        }
    }
}
