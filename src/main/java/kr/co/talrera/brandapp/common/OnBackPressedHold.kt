/*
 * Keeps one process-wide boolean hold flag, exposed as a StateFlow, that callers can set, clear,
 * or set for a fixed time. holdFor starts a CountDownTimer whose finish calls release. setHold and
 * release cancel any pending timer first, so an older timer cannot clear a newer hold. cleanup
 * also drops the singleton, so the next getInstance builds a fresh object with the flag false.
 */
package kr.co.talrera.brandapp.common

import android.os.CountDownTimer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OnBackPressedHold private constructor() {

    companion object {
        @Volatile
        private var instance: OnBackPressedHold? = null

        //스레드 세이프한 싱글톤 인스턴스
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: OnBackPressedHold().also { instance = it }
        }
    }

    private var timer : CountDownTimer? = null

    private val _hold = MutableStateFlow(false)
    private val hold: StateFlow<Boolean> = _hold.asStateFlow()

    fun cleanup() {
        timer?.cancel()
        timer = null
        _hold.value = false
        instance = null
    }

    fun setHold(hold:Boolean) {
        timer?.cancel()
        _hold.value = hold
    }

    fun isHold(): StateFlow<Boolean> {
        return hold
    }
    fun isHolding() = _hold.value

    fun release() {
        timer?.cancel()
        _hold.value = false
    }

    fun holdFor(holdTimeMillis: Long) {
        _hold.value = true
        timer?.cancel()

        // 지정한 시간 후에 자동으로 hold를 false로 설정하는 타이머
        timer = object : CountDownTimer(holdTimeMillis, holdTimeMillis) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                release()
            }
        }.start()
    }

}
