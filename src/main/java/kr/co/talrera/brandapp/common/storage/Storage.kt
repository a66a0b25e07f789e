/*
 * Typed key-value contract behind the preference holders. Every getter is handed its default by
 * the caller and returns a non-null type, so no read needs a null check.
 */
package kr.co.talrera.brandapp.common.storage

interface Storage {
    fun deleteAllProperties()
    fun getString(key: String, default: String): String
    fun getInt(key: String, defaultValue: Int): Int
    fun getFloat(key: String, defaultValue: Float): Float
    fun getLong(key: String, defaultValue: Long): Long
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putString(key: String, value: String)
    fun putInt(key: String, value: Int)
    fun putFloat(key: String, value: Float)
    fun putLong(key: String, value: Long)
    fun putBoolean(key: String, value: Boolean)
}
