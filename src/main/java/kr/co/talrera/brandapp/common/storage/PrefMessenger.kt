/*
 * Persists the number of the currently open chat room in a private preferences file, through a
 * single shared instance.
 */
package kr.co.talrera.brandapp.common.storage

import android.content.Context

import kr.co.talrera.brandapp.libraries.framework.common.storage.StorageChannel
import kr.co.talrera.brandapp.libraries.framework.extensions.toStorage

class PrefMessenger(
    context: Context
) {

    private val storage = context
        .getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
        .toStorage()

    private val channel = run {
        StorageChannel<Long>().also {
            it.storage = storage
            it.default = 0L
        }
    }

    fun deleteAllProperties() {
        storage.deleteAllProperties()
    }

    /**
     * Reads fall back to 0 when no value is stored. The getter throws IllegalStateException when
     * the lookup yields null, such as when the channel has no storage.
     */
    var openedChatRoomNo: Long
        get() = channel.storage?.getLong(
            KEY_OPENED_CHAT_ROOM_NO,
            channel.default ?: 0
        ) ?: throw IllegalStateException()
        set(value) {
            channel.storage?.putLong(KEY_OPENED_CHAT_ROOM_NO, value)
        }

    companion object {
        const val PREFERENCE_NAME = "messenger.pref"
        private const val KEY_OPENED_CHAT_ROOM_NO = "openedChatRoomNo"

        @Volatile
        private var instance: PrefMessenger? = null

        @JvmStatic
        fun getInstance(context: Context): PrefMessenger {
            // Double-checked locking on the volatile field creates one instance. The context from
            // the first call is kept, and later contexts are ignored.
            return instance ?: synchronized(this) {
                instance ?: PrefMessenger(context).also { instance = it }
            }
        }
    }

}
