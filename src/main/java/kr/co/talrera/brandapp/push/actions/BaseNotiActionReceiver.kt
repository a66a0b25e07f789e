/*
 * Base class for notification action receivers: onReceive keeps the broadcast alive with goAsync,
 * and a subclass must call finishReceiver on every exit path once its work is done.
 */
package kr.co.talrera.brandapp.push.actions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 알림 액션 리시버 공통 부모. onReceive 에서 goAsync 로 처리를 이어가고, 작업이 끝나면 finishReceiver 로 마친다.
 */
abstract class BaseNotiActionReceiver : BroadcastReceiver() {

    /**
     * Set by onReceive and cleared by finishReceiver; null means no broadcast is currently held.
     */
    private var pendingResult: PendingResult? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        pendingResult = goAsync()
    }

    fun finishReceiver() {
        pendingResult?.finish()
        // Clearing the field makes a second finishReceiver call a no-op instead of finishing the
        // same result twice.
        pendingResult = null
    }
}
