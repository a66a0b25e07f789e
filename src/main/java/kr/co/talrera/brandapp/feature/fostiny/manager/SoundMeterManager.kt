/*
 * Polls a SoundMeter's peak amplitude once per second in the caller's coroutine scope and calls
 * onHighVolume each time the level exceeds 70 dB. startRecording restarts the recorder and then
 * the poll loop, and stopListening halts polling. release also deletes the meter, after which
 * startRecording does nothing.
 */
package kr.co.talrera.brandapp.feature.fostiny.manager

import android.content.Context
import android.widget.Toast
import kotlin.math.log10
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.feature.fostiny.util.SoundMeter

class SoundMeterManager(
    private val context: Context,
    private val scope: CoroutineScope,
    private val onHighVolume: () -> Unit
) {
    private var soundMeter: SoundMeter? = SoundMeter()
    private var pollJob: Job? = null
    private var listening = false

    private fun startAmplitudeMonitor() {
        pollJob?.cancel()
        listening = true
        pollJob = scope.launch {
            try {
                while (listening) {
                    soundMeter?.getMaxAmplitude()?.let { amp ->
                        val db = if (amp <= 0 || amp >= 1_000_000) 0.0 else 20 * log10(amp.toDouble())
                        // Nothing suppresses repeats, so a sustained loud sound calls onHighVolume
                        // once per second.
                        if (db > 70) onHighVolume()
                    }
                    delay(1000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun release() {
        stopListening()
        soundMeter?.delete()
        soundMeter = null
    }

    fun startRecording() {
        try {
            soundMeter?.apply {
                stopRecording()
                if (startRecorder()) {
                    startAmplitudeMonitor()
                } else {
                    showToast("오디오 레코딩 오류")
                }
            }
        } catch (e: Exception) {
            showToast("오디오 레코딩 오류")
            e.printStackTrace()
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun stopListening() {
        // Clearing the flag ends the loop at its next check, and cancel also interrupts a pending
        // delay.
        listening = false
        pollJob?.cancel()
        pollJob = null
    }
}
