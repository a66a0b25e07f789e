/*
 * Measures microphone loudness with a MediaRecorder that encodes AAC into /dev/null, so no audio
 * is kept and only maxAmplitude is read. startRecorder creates, prepares and starts the recorder
 * and reports whether that worked. getMaxAmplitude polls the running recorder, and stopRecording
 * or delete tears it down. The recording flag records whether stop may be called.
 */
package kr.co.talrera.brandapp.feature.fostiny.util

import android.media.MediaRecorder
import java.io.IOException

class SoundMeter {
    private var recorder: MediaRecorder? = null
    private var recording: Boolean = false

    fun delete() {
        stopRecording()
    }

    fun getMaxAmplitude(): Int? {
        // Falls back to 0 when no recorder exists, so this never actually returns null.
        return recorder?.maxAmplitude ?: 0
    }

    /**
     * Returns true only after both prepare and start succeed. Every catch path leaves recorder
     * null and recording false, so a later call starts fresh.
     */
    fun startRecorder(): Boolean {
        try {
            recorder = MediaRecorder()
            recorder?.let { mRecorder ->
                mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // An output file must be set before prepare, and /dev/null discards the encoded
                // stream.
                mRecorder.setOutputFile("/dev/null") // Discard the output
                mRecorder.prepare()
                mRecorder.start()
                recording = true
                return true
            }
        } catch (e: IOException) {
            recorder?.reset()
            recorder?.release()
            recorder = null
            recording = false
            e.printStackTrace()
            return false
        } catch (e: IllegalStateException) {
            stopRecording()
            e.printStackTrace()
            recording = false
            return false
        } catch (e: RuntimeException) {
            recorder?.reset()
            recorder?.release()
            recorder = null
            recording = false
            e.printStackTrace()
            return false
        }

        return false
    }

    /**
     * stop and release run only while recording is true. Exceptions they throw are printed and
     * swallowed, and the reference and flag are cleared in either case.
     */
    fun stopRecording() {
        if (recorder != null) {
            if (recording) {
                try {
                    recorder?.stop()
                    recorder?.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            recorder = null
            recording = false
        }
    }
}
