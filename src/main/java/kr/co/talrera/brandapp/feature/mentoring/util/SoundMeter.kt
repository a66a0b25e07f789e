/*
 * Measures microphone loudness by running a MediaRecorder that encodes AAC to /dev/null, so
 * nothing is stored, and reading its peak amplitude. startRecorder must succeed before
 * getMaxAmplitude returns a real level. stopRecording or delete releases the recorder and clears
 * both fields, so startRecorder can run again.
 */
package kr.co.talrera.brandapp.feature.mentoring.util

import android.media.MediaRecorder
import java.io.IOException

class SoundMeter {
    private var recorder: MediaRecorder? = null
    private var recording = false

    fun delete() {
        stopRecording()
    }

    /**
     * Returns 0 when there is no recorder. Otherwise it returns MediaRecorder's maxAmplitude,
     * which is the peak since the previous call. Despite the nullable type, the result is never
     * null.
     */
    fun getMaxAmplitude(): Int? {
        var maxAmplitude = 0
        if (recorder != null) {
            recorder?.let {
                maxAmplitude = it.maxAmplitude
            }
        }
        return maxAmplitude
    }

    /**
     * 오디오 입력을 받기 위한 세팅.
     * */
    fun startRecorder(): Boolean {
        var isSucceed = false
        try {
            // The audio source is set before the output format and encoder, the order
            // MediaRecorder requires; prepare and then start complete the setup.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
            }
            recorder?.let {
                it.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                it.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                it.setOutputFile("/dev/null")
                it.prepare()
                it.start()
            }

            recording = true
            isSucceed = true
        } catch (e: IOException) {
            recorder?.let {
                it.reset()
                it.release()
            }
            recorder = null
            recording = false
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            stopRecording()
            e.printStackTrace()
            recording = false
        } catch (e: RuntimeException) {
            recorder?.let {
                it.reset()
                it.release()
            }
            recorder = null
            recording = false
            e.printStackTrace()
        }

        return isSucceed
    }

    fun stopRecording() {
        if (recorder != null) {
            // Only a started recorder is stopped and released; any exception is printed, and the
            // reference is still cleared below.
            if (recording) {
                try {
                    recorder!!.stop()
                    recorder!!.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            recorder = null
            recording = false
        }
    }
}
