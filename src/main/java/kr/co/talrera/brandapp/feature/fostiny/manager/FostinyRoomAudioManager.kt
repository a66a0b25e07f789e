package kr.co.talrera.brandapp.feature.fostiny.manager

import android.content.Context
import android.media.MediaPlayer
import kr.co.talrera.brandapp.feature.fostiny.R
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 포스트니 룸 사운드 담당.
 * - 경고음: `playWarningSound` ([warningPlayer]) — [startConnectionSound]와 별도 플레이어
 * - 호출 연결음: `startConnectionSound` / `stopConnectionSound` ([connectionPlayer], 루프)
 * - 버튼 클릭 1회: `playClickBeepAlarm` ([clickPlayer])
 * - 전체 정리: `releaseAll`
 */
class FostinyRoomAudioManager(private val context: Context) {

    private var clickPlayer: MediaPlayer? = null // 버튼 클릭 등 1회 재생용
    private var warningPlayer: MediaPlayer? = null // 경고음 등 짧은 알림용(연결음과 분리 재생)
    private var connectionPlayer: MediaPlayer? = null // 호출 연결 중 루프

    private fun releaseOnClickBeepCompletion(player: MediaPlayer, manager: FostinyRoomAudioManager, mp: MediaPlayer) {
        player.release()
        manager.clickPlayer = null
    }

    /**
     * 버튼 클릭 등 [R.raw.button_click_sound]를 한 번 재생한다.
     * 재생 완료 시 [clickPlayer]를 릴리스하고 `null`로 둔다. 생성/재생 실패 시 로그만 남긴다.
     */
    fun playClickBeepAlarm() {
        try {
            // MediaPlayer.create returns null when the resource can't be prepared; the !! turns
            // that into an exception, which the catch below only logs, so no click plays and
            // clickPlayer keeps its earlier value.
            clickPlayer = MediaPlayer.create(context, R.raw.button_click_sound)!!.apply {
                // The completion callback releases this very player and clears the field, so a
                // finished click never leaves a held player behind; the mp argument is not used.
                setOnCompletionListener { mp -> releaseOnClickBeepCompletion(this@apply, this@FostinyRoomAudioManager, mp) }
                start()
            }
        } catch (e: Exception) {
            DevLog.d("playClickSound exception: ${e.message}")
        }
    }

    /**
     * 경고용 [R.raw.fostiny_alarm]을 재생한다.
     * 호출 연결음([connectionPlayer])과 다른 플레이어라서 동시 재생이 가능하다. 예외 시 무시한다.
     */
    fun playWarningSound(){
        try {
            // Each call releases the previous instance before creating a new one, a finished
            // player releases itself, and a null result from create simply skips start().
            warningPlayer?.release()
            warningPlayer = null
            warningPlayer = MediaPlayer.create(context, R.raw.fostiny_alarm)
            warningPlayer?.setOnCompletionListener { mp ->
                mp.release()
                if (warningPlayer === mp) warningPlayer = null
            }
            warningPlayer?.start()
        } catch (e: Exception) {

        }
    }

    /**
     * 경고음과 클릭 사운드 플레이어를 중지·릴리스하고, [stopConnectionSound]로 연결음까지 정리한다.
     */
    fun releaseAll(){
        // Each player is stopped, reset and released, then its field is set to null, so calling
        // releaseAll again is a no-op.
        warningPlayer?.run {
            stop()
            reset()
            release()
            warningPlayer = null
        }
        stopConnectionSound()
        clickPlayer?.run {
            stop()
            reset()
            release()
            clickPlayer = null
        }
    }

    /**
     * 호출 연결 시 [R.raw.call_connect_sound]를 루프 재생한다.
     * 경고음([warningPlayer])과 독립적으로 둔다.
     */
    fun startConnectionSound() {
        try {
            DevLog.d("startConnectionSound")
            stopConnectionSound()
            // Looping makes the tone repeat until stopConnectionSound runs; a null from create
            // becomes an exception that is only logged.
            connectionPlayer = MediaPlayer.create(context, R.raw.call_connect_sound)!!.also { mp ->
                mp.isLooping = true
                mp.start()
            }
        } catch (e: Exception) {
            DevLog.d("startConnectionSound exception: ${e.message}")
        }
    }

    /**
     * [connectionPlayer]를 멈추고 리셋·릴리스한 뒤 참조를 비운다.
     */
    fun stopConnectionSound() {
        try {
            DevLog.d("stopConnectionSound")
            connectionPlayer?.run {
                stop()
                reset()
                release()
            }
            // The reference is cleared even when connectionPlayer was already null, so this is
            // safe to call more than once.
            connectionPlayer = null
        } catch (e: Exception) {
            DevLog.d("stopConnectionSound exception: ${e.message}")
        }
    }
}
