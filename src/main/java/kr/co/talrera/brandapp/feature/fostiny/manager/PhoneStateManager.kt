/*
 * Tracks the device's call state and passes only the off-hook (in-call) state to a callback
 * supplied through initialize. initialize stores the callback and then starts monitoring. On API
 * 31 and above, a TelephonyCallback is registered on a main-thread executor, but only when
 * READ_PHONE_STATE is granted; below API 31, the deprecated PhoneStateListener is used instead.
 * Both paths dispatch the current state once before registering, so a call already in progress is
 * reported right away. cleanup unregisters whichever mechanism was set and drops the callback.
 */
package kr.co.talrera.brandapp.feature.fostiny.manager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executor
import javax.inject.Inject
import javax.inject.Singleton
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

@Singleton
class PhoneStateManager @Inject constructor(
    @param:ApplicationContext private val context: Context
) {
    private val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    private var telephonyCallback: TelephonyCallback? = null
    private var phoneStateListener: PhoneStateListener? = null
    private var callStateCallback: ((Int) -> Unit)? = null

    // API 28 미만에서는 메인 루퍼 핸들러로 실행
    private val mainExecutor: Executor =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.mainExecutor
        } else {
            Executor { runnable -> Handler(Looper.getMainLooper()).post(runnable) }
        }

    private fun listenBeforeAndroid12() {
        dispatchCallState(telephonyManager.callState)

        phoneStateListener = object : PhoneStateListener() {
            @Deprecated("Deprecated in Java")
            override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                DevLog.i("telephonyManager.listen")
                dispatchCallState(state)
            }
        }

        @Suppress("DEPRECATION") // 구버전 대응이므로 사용
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    private fun registerAndroid12CallStateCallback() {
        // Without the permission, nothing is registered and no initial state is dispatched, so the
        // callback never fires on these versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED) {

            val initialState = telephonyManager.callState
            DevLog.i("initialCallState = $initialState")
            dispatchCallState(initialState)

            telephonyCallback = object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                override fun onCallStateChanged(state: Int) {
                    DevLog.i("TelephonyCallback 호출, 상태: $state")
                    dispatchCallState(state)
                }
            }

            // Events are delivered through mainExecutor, so dispatchCallState and the stored
            // callback run on the main thread.
            telephonyCallback?.let { callback ->
                telephonyManager.registerTelephonyCallback(mainExecutor, callback)
            }
        }
    }

    private fun startCallStateMonitoring() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerAndroid12CallStateCallback()
        } else {
            listenBeforeAndroid12()
        }
    }

    private fun dispatchCallState(state: Int) {
        DevLog.i("onCallStateChanged = $state")
        // Only CALL_STATE_OFFHOOK reaches callStateCallback; idle and ringing are only logged, and
        // any other value falls through the when with no effect. For example, an answered incoming
        // call first gives RINGING, which is logged only, and then OFFHOOK, which invokes the
        // callback.
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> // 전화 유휴 → 통화 종료/대기
                DevLog.i("onCallStateChanged = CALL_STATE_IDLE")

            TelephonyManager.CALL_STATE_RINGING -> // 전화 왔을 때,
                DevLog.i("onCallStateChanged = CALL_STATE_RINGING")

            TelephonyManager.CALL_STATE_OFFHOOK -> { // 통화 중 상태
                DevLog.i("onCallStateChanged = CALL_STATE_OFFHOOK")
                callStateCallback?.invoke(state)
            }
        }
    }

    fun cleanup() {
        try {
            // On API 31 and above with no callback registered, for example when the permission was
            // missing, control falls to the else branch, where phoneStateListener is null and only
            // the field is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && telephonyCallback != null) {
                telephonyCallback?.let { callback ->
                    telephonyManager.unregisterTelephonyCallback(callback)
                }
                telephonyCallback = null
            } else {
                phoneStateListener?.let { listener ->

                    @Suppress("DEPRECATION") // 구버전 대응이므로 사용
                    telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE)
                }
                phoneStateListener = null
            }
        } catch (e: Exception) {
            DevLog.e("Error during cleanup: ${e.message}")
        }
        // This is cleared outside the try, so even if unregistering throws, later dispatches find
        // no callback to invoke.
        callStateCallback = null
    }

    /**
     * The callback is stored before monitoring starts so that the initial state dispatch can
     * already reach it.
     */
    fun initialize(callback: (Int) -> Unit) {
        callStateCallback = callback
        startCallStateMonitoring()
    }
}
