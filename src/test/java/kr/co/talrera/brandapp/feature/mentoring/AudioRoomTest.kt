package kr.co.talrera.brandapp.feature.mentoring

import android.media.AudioManager
import android.os.Looper
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.alert.PreQnaDialogActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.MentoringApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The room, from the preview's enter button: Janus, the other side, the timer, mic, sound, memo, questions, leaving. */
@RunWith(AppRunner::class)
class AudioRoomTest {
    private val m = MentoringApp()

    /** The mentor's room, entered from the app's start; the mentee's app joins when the test says. */
    private fun enter(chat: MentoringApi.Chat.() -> Unit = {}): AudioRoomActivity {
        m.mentoring.chat("7", "tester", "mentee", -60, 330).apply(chat)
        m.start()
        val preview = m.open("7")!!
        val notice = m.started(preview)
        Device.click(notice.window.decorView, "id/ckbAgree")
        Device.click(notice.window.decorView, "id/btnConfirmNotice")
        m.answer(notice)
        Device.click(preview.window.decorView, "입장하기")
        m.until(preview) { preview.isFinishing }
        return m.started(preview) as AudioRoomActivity
    }

    private fun me() = m.janus.roomByKey("7")!!.participants.first()

    @Test
    fun theMentorsRoomRunsWithTheMenteeUntilTheTimeIsUp() {
        val room = enter { questionPaper = "이직 준비는 어떻게 하나요?"; memo = "지난 메모" }
        m.until(room) { me().up } // entrance, Janus joined, offer answered, ICE complete: webrtcup
        assertEquals("entrance", m.server.received("/mentoring/room/set-member").first()["status"])

        m.mentoring.other("7", "join")
        m.until(room) { m.server.received("/mentoring/room/set-member").any { it["status"] == "start" } }
        m.until(room) { m.text(room, R.id.tvMessage) == "현재 대화 중입니다. 남은 시간을 잘 체크해주세요." }
        assertEquals("이멘티", m.text(room, R.id.tvRightDisplayName))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32)) // the timer reaches 05:00
        m.until(room) { m.server.received("/mentoring/room/set-time").any { it["chatRemainTime"] == "300" } }
        assertEquals("5분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다.", m.text(room, R.id.tvMessage))

        Device.click(room.window.decorView, "id/btnToggleMic")
        m.until(room) { me().muted }
        Device.click(room.window.decorView, "id/iconSoundModeBackground")
        Device.click(Device.popup(), "id/layerCallMode")
        assertFalse(room.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)

        Device.click(room.window.decorView, "id/tvMemo")
        val memo = m.started(room) as MemoDialogActivity
        m.until(memo) { m.text(memo, R.id.memoEditText) == "지난 메모" }
        Device.type(memo.window.decorView, "id/memoEditText", "연봉 협상 팁")
        Device.click(memo.window.decorView, "id/btnCloseMemo")
        m.until(memo) { memo.isFinishing }
        assertEquals("연봉 협상 팁", m.server.state.mentoringChats["7"]!!.memo)

        Device.click(room.window.decorView, "id/tvPreQuestion")
        val qna = m.started(room) as PreQnaDialogActivity
        assertEquals("이직 준비는 어떻게 하나요?", m.text(qna, R.id.tvQna))
        Device.click(qna.window.decorView, "id/btnConfirmPreQna")
        assertTrue(qna.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(240)) // 01:00
        m.until(room) { m.text(room, R.id.tvMessage) == "1분 뒤 대화가 종료될 예정입니다." }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125)) // time up, then the last minute
        m.until(room) { m.dialogTexts().contains("대화방이 종료되었습니다.") }
        m.clickDialog("확인")
        m.until(room) { room.isFinishing } // exit, the connection closed
        assertEquals("exit", m.server.received("/mentoring/room/set-member").last()["status"])
        m.answer(room)
        m.until(m.main) { shadowOf(Device.webView(m.main.window.decorView)).lastLoadedUrl.endsWith("/mentoring/finished") }
    }
}
