/*
 * Process-wide holder for values kept in the private preferences file named by PREFERENCE_NAME.
 * Callers reach it only through getInstance, and each property goes through the one Storage built
 * in the constructor.
 */
package kr.co.talrera.brandapp.common.storage

import android.content.Context

/**
 * 버전별 설정 값("version.pref")
 */
class PrefVersion private constructor(context: Context) {

    private val storage: Storage = SharedPreferenceStorage(
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    )

    /**
     * 광고 노출 시간(초)
     */
    var adsShownSeconds: Int by StorageChannel<Int>().boundTo(storage).withDefault(3)

    companion object {
        const val PREFERENCE_NAME = "version.pref"

        @Volatile
        private var instance: PrefVersion? = null

        @JvmStatic
        fun getInstance(context: Context): PrefVersion {
            // The volatile first check skips the lock once the instance is set. The second check
            // stops two racing threads from each building one, and the context of the first caller
            // is the one kept.
            return instance ?: synchronized(this) {
                instance ?: PrefVersion(context).also { instance = it }
            }
        }
    }
}
