/*
 * Implements Storage over one SharedPreferences instance. Reads pass straight through with the
 * caller's default. Every write or clear goes through this package's edit helper, which by default
 * commits synchronously before returning.
 */
package kr.co.talrera.brandapp.common.storage

import android.content.SharedPreferences

class SharedPreferenceStorage(private val preferences: SharedPreferences) : Storage {
    override fun deleteAllProperties() {
        // This resolves to the edit extension in this package with commit left true, so the clear
        // is committed on the calling thread.
        preferences.edit {
            clear()
        }
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun getString(key: String, default: String): String {
        // getString can return null for a key holding a null, so the default is substituted to
        // keep the return value non-null.
        return preferences.getString(key, default) ?: default
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    override fun putFloat(key: String, value: Float) {
        preferences.edit {
            putFloat(key, value)
        }
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit {
            putInt(key, value)
        }
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit {
            putLong(key, value)
        }
    }

    override fun putString(key: String, value: String) {
        preferences.edit {
            putString(key, value)
        }
    }
}
