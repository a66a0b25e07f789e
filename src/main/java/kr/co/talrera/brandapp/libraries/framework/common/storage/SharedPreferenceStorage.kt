/*
 * Implements Storage over one SharedPreferences instance; each write opens an editor, makes the
 * single change and calls commit, so the value is written synchronously on the calling thread
 * before the method returns.
 */
package kr.co.talrera.brandapp.libraries.framework.common.storage

import android.content.SharedPreferences

class SharedPreferenceStorage(private val preferences: SharedPreferences) : Storage {

    /**
     * Clears every key in this preferences file in one synchronous commit; the boolean commit
     * result is discarded here, as in each put method.
     */
    override fun deleteAllProperties() {
         preferences.edit().let {
            it.clear()
            it.commit()
        }
    }

    override fun getString(key: String, default: String): String {
        // getString is typed nullable, so the elvis guarantees the non-null String the Storage
        // contract returns.
        return preferences.getString(key, default) ?: default
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        // Like the other getters, this throws ClassCastException when the key already holds a
        // value of another type.
        return preferences.getInt(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        preferences.edit().let {
            it.putString(key, value)
            it.commit()
        }
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit().let {
            it.putInt(key, value)
            it.commit()
        }
    }

    override fun putFloat(key: String, value: Float) {
        preferences.edit().let {
            it.putFloat(key, value)
            it.commit()
        }
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit().let {
            it.putLong(key, value)
            it.commit()
        }
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().let {
            it.putBoolean(key, value)
            it.commit()
        }
    }
}
