/*
 * Runs the audio mentoring room end to end against the stub server. Each test builds the room
 * through MentoringApp.room and then polls with until until the server's recorded requests, the
 * Janus participant or the screen reach the expected state. The other party's moves come in
 * through m.mentoring.other, and the room's countdowns are pushed forward by idling the main
 * looper rather than by waiting. A test that closes the room hands its result back with answer, so
 * the main screen can load its next page.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.media.AudioManager
import android.os.Looper
import android.view.View
import kr.co.talrera.brandapp.feature.mentoring.alert.MemoDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.alert.PreQnaDialogActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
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
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own
     * MentoringApp, stub server and member pair.
     */
    private val m = MentoringApp()

    @Test
    fun theMentorsRoomRunsWithTheMenteeUntilTheTimeIsUp() {
        // The stored pre-question and memo set here are what the question dialog and the memo
        // dialog must show later in the test.
        m.mentoring.chat("7", "tester", "mentee", -60, 420).apply { questionPaper = "이직 준비는 어떻게 하나요?"; memo = "지난 메모" }
        val room = m.room("7")
        m.until(room) { m.inRoom("7", "김멘토").up } // entrance, Janus joined, offer answered, ICE complete: webrtcup
        // The first set-member call is made before the other side is in, so its status is
        // entrance.
        assertEquals("entrance", m.server.received("/mentoring/room/set-member").first()["status"])

        // Start is sent only after the other side joins, and the right-hand name shows the other
        // member.
        m.mentoring.other("7", "join")
        m.until(room) { m.server.received("/mentoring/room/set-member").any { it["status"] == "start" } }
        m.until(room) { m.text(room, R.id.tvMessage) == "현재 대화 중입니다. 남은 시간을 잘 체크해주세요." }
        assertEquals("이멘티", m.text(room, R.id.tvRightDisplayName))

        // the room's clock moves a second at a time until [done] (the start took some real seconds)
        fun idleUntil(done: () -> Boolean) {
            // Up to 400 steps: each one idles the main looper by one second of scheduled time,
            // then runs the device 50 ms so posted work and server answers are handled. The until
            // after the loop asserts, so a condition never reached fails the test.
            for (i in 0 until 400) if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Device.run(50, room) }
            m.until(room) { done() }
        }
        // The room reports its remaining seconds through set-time, and this waits for the report
        // of 300.
        idleUntil { m.server.received("/mentoring/room/set-time").any { it["chatRemainTime"] == "300" } } // 05:00
        assertEquals("5분 뒤 대화가 종료될 예정입니다. 메모는 자동으로 저장됩니다.", m.text(room, R.id.tvMessage))

        Device.click(room.window.decorView, "id/btnToggleMic")
        // Muting is checked on the Janus side, through the participant's muted flag, not on a
        // view.
        m.until(room) { m.inRoom("7", "김멘토").muted }
        Device.click(room.window.decorView, "id/iconSoundModeBackground")
        Device.click(Device.popup(), "id/layerCallMode")
        // Choosing call mode in the sound popup must turn the speakerphone off on the
        // AudioManager.
        assertFalse(room.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)

        Device.click(room.window.decorView, "id/tvMemo")
        val memo = m.started(room) as MemoDialogActivity
        // Typing starts only once the saved memo has been loaded into the field.
        m.until(memo) { m.text(memo, R.id.memoEditText) == "지난 메모" }
        Device.type(memo.window.decorView, "id/memoEditText", "연봉 협상 팁")
        Device.click(memo.window.decorView, "id/btnCloseMemo")
        m.until(memo) { memo.isFinishing }
        // Closing the dialog is enough to store the typed memo on the server.
        assertEquals("연봉 협상 팁", m.server.state.mentoringChats["7"]!!.memo)

        Device.click(room.window.decorView, "id/tvPreQuestion")
        val qna = m.started(room) as PreQnaDialogActivity
        assertEquals("이직 준비는 어떻게 하나요?", m.text(qna, R.id.tvQna))
        Device.click(qna.window.decorView, "id/btnConfirmPreQna")
        assertTrue(qna.isFinishing)

        idleUntil { m.text(room, R.id.tvMessage) == "1분 뒤 대화가 종료될 예정입니다." } // 01:00
        // The time-up dialog follows the one-minute warning and is waited on with the same
        // one-second stepping.
        idleUntil { m.dialogTexts().contains("대화방이 종료되었습니다.") } // time up, then the last minute
        m.clickDialog("확인")
        m.until(room) { room.isFinishing } // exit, the connection closed
        assertEquals("exit", m.server.received("/mentoring/room/set-member").last()["status"])
        // The room's result goes back to the main screen, which then loads the finished page.
        m.answer(room)
        m.until(m.main) { m.mainUrl().endsWith("/mentoring/finished") }
    }

    @Test
    fun theMenteeWaitsFiveMinutesForTheMentorWhoLeftThenTheChatEnds() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        m.mentoring.other("7", "join") // the mentor's app made the room and waits there
        val room = m.room("7", "mentee")
        m.until(room) { m.inRoom("7", "이멘티").up && m.text(room, R.id.tvLeftDisplayName) == "김멘토" }
        m.until(room) { m.server.received("/mentoring/room/set-member").any { it["status"] == "start" } }
        m.mentoring.other("7", "talk")
        // A talk event from the other side makes the left-hand animation visible.
        m.until(room) { room.findViewById<View>(R.id.lottieLeft)!!.visibility == View.VISIBLE }

        m.mentoring.other("7", "leave")
        // After the other side leaves, the room reports a break-away with this member's memIdx.
        m.until(room) { m.server.received("/mentoring/room/set-break-away").any { it["memIdx"] == m.server.member("tester").memIdx } }
        m.until(room) { room.exitCountTimer != null } // the count starts once the break-away's answer is back
        // Five minutes of looper time fire the pending wait count without any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        m.until(room) { m.dialogTexts().contains("5분 이내에 상대가 재접속하지 않아 대화가 종료됩니다.") }
        m.clickDialog("확인")
        m.until(room) { room.isFinishing }
        // The last two statuses are out_popup, sent when the wait runs out, and then end.
        assertEquals(listOf("out_popup", "end"), m.server.received("/mentoring/room/set-member").map { it["status"] }.takeLast(2))
        m.answer(room)
        m.until(m.main) { m.mainUrl().endsWith("/mentoring/finished") }
    }

    @Test
    fun theMenteeLeavesAndTheMainScreenOpensTheReview() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        m.mentoring.other("7", "join")
        val room = m.room("7", "mentee")
        m.until(room) { m.inRoom("7", "이멘티").up }
        Device.click(room.window.decorView, "id/btnLeave")
        // Leaving is confirmed in a dialog before the room closes.
        m.clickDialog("종료하기")
        m.until(room) { room.isFinishing }
        assertEquals("exit", m.server.received("/mentoring/room/set-member").last()["status"])
        assertEquals("CORSRM005", m.server.state.mentoringChats["7"]!!.chatStatus)
        m.answer(room)
        // A mentee who leaves lands on the review page, whose query carries the request number and
        // completeNow.
        m.until(m.main) { m.mainUrl().endsWith("/mentoring/review?cors_req_no=1&completeNow=1") }
    }

    @Test
    fun theServicesNotificationOpensTheRoom() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        val room = m.room("7")
        m.until(room) { m.inRoom("7", "김멘토").up }
        val nm = room.getSystemService(android.app.NotificationManager::class.java)!!
        // The notification with id 2003 has to be active while the room runs and carry the
        // background-running text.
        assertEquals("멘토링 서비스가 백그라운드 실행중입니다.", shadowOf(nm.getActiveNotifications().single { it.id == 2003 }.notification).contentText)
        assertTrue(Device.tapNotification("tap"))
        // Tapping the notification starts the room activity again.
        assertEquals(AudioRoomActivity::class.java.name, shadowOf(m.app).nextStartedActivity.component!!.className)
    }
}
