/*
 * Checks the mentoring preview that the page's openMentoring starts: which chats it refuses and
 * with what alert, the notice shown before first entry, the exit reports sent, and when a mentor
 * or mentee may enter. Chats are seeded with start and end times in seconds from now, before the
 * app starts.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The preview (waiting room) opened by the page's openMentoring: its entry rules, notice, leaving and entering. */
@RunWith(AppRunner::class)
class AudioPreviewTest {
    private val m = MentoringApp()

    private fun typeCodes() = m.server.received("/mentoring/room/set-pre-room").map { it["typeCode"] }

    @Test
    fun entryRulesCloseThePreviewToTheFinishedPage() {
        // Chat 1 is closed by its status. Chat 2 started 900 seconds ago and was left 400 seconds
        // ago. Chat 3 ended 700 seconds ago. Chat 4 started 400 seconds ago with nobody in. Chat 5
        // belongs to other members.
        m.mentoring.chat("1", "tester", "mentee", -60, 1800).chatStatus = "CORSRM005"
        m.mentoring.chat("2", "tester", "mentee", -900, 1800).leftSecondsAgo = 400
        m.mentoring.chat("3", "tester", "mentee", -3000, -700).leftSecondsAgo = 60
        m.mentoring.chat("4", "tester", "mentee", -400, 1800)
        m.mentoring.chat("5", "mentee", "someone", -60, 1800)
        m.start()
        // Chats 1 and 2 get the same closed alert, chat 3 the time-exceeded alert and chat 4 the
        // no-show alert. Each alert's confirm finishes the preview and sends MainActivity to the
        // finished page.
        for ((chat, message) in listOf("1" to "대화방이 종료되었습니다. 입장이 불가하여", "2" to "대화방이 종료되었습니다. 입장이 불가하여",
                "3" to "대화 가능 시간을 초과하여 자동 종료됩니다", "4" to "노쇼로 인해 대화방이 종료되었습니다.")) {
            val preview = m.open(chat)!!
            m.until(preview, what = { chat }) { m.dialogTexts().contains(message) }
            m.clickDialog("확인")
            assertTrue(preview.isFinishing)
            m.answer(preview)
            assertTrue(m.mainUrl().endsWith("/mentoring/finished"))
        }
        m.until(m.main) { typeCodes().count { it!!.endsWith("pop_click") } == 4 } // each sent in the background as its alert shows
        // The first three alerts report end_chat_pop_click, and the no-show alert reports
        // un_cre_chat_pop_click.
        assertEquals(listOf("end_chat_pop_click", "end_chat_pop_click", "end_chat_pop_click", "un_cre_chat_pop_click"),
            typeCodes().filter { it!!.endsWith("pop_click") })

        val other = m.open("5")!! // another member's chat
        m.until(other) { m.text(other, R.id.tvDescriptionDetail).startsWith("대화를 신청한 계정이 아닙니다.") }
        // Another member's chat keeps the enter button disabled instead of closing the preview.
        assertFalse(other.findViewById<android.view.View>(R.id.enterRoom)!!.isEnabled)
    }

    @Test
    fun theNoticeComesFirstThenLeavingOrBackReportsTheExit() {
        // Chat 7 starts in 120 seconds, and the preview opens with the notice in front of it.
        m.mentoring.chat("7", "tester", "mentee", 120, 1800)
        m.start()
        var preview = m.open("7")!!
        val notice = m.started(preview) // request 2
        Device.click(notice.window.decorView, "나가기")
        m.answer(notice)
        // Leaving from the notice also finishes the preview behind it.
        assertTrue(preview.isFinishing)

        preview = m.open("7")!!
        val early = m.started(preview)
        assertFalse(Device.click(early.window.decorView, "id/btnConfirmNotice")) // disabled until its box is checked
        // 300 ms of waiting does not close the unconfirmed notice.
        Device.run(300, early)
        assertFalse(early.isFinishing)
        m.answer(early.also { Device.click(it.window.decorView, "id/ckbAgree"); Device.click(it.window.decorView, "id/btnConfirmNotice") })
        assertEquals("멘토가 대화방에 입장한 뒤에 멘티도 입장 가능해요", m.text(preview, R.id.tvDescriptionDetail))
        Device.click(preview.window.decorView, "나가기")
        assertTrue(preview.isFinishing)
        preview = m.open("7")!! // agreed: no notice again
        preview.onBackPressedDispatcher.onBackPressed()
        m.until(preview) { preview.isFinishing }
        // Only the preview's own leave and back report an exit, two in all; leaving from the
        // notice reports none.
        assertEquals(listOf("pre_room_exit_click", "pre_room_exit_click"), typeCodes().filter { it == "pre_room_exit_click" })
    }

    @Test
    fun aMentorJoinsTheRoomTheChatHasAndAMenteeWaitsForOne() {
        // Chat 7's mentor already has a Janus room, and its id is stored as the chat's link key.
        m.mentoring.chat("7", "tester", "mentee", -60, 1800).linkKeyNo = m.janus.create("7", "mentoring", "2099-01-01 00:00:00", m.server.member("tester").memIdx).roomId
        m.mentoring.chat("8", "mentee", "tester", -60, 1800)
        m.start()
        val preview = m.open("8")!! // the mentee's chat: its mentor made no room yet
        m.answer(m.started(preview).also { Device.click(it.window.decorView, "id/ckbAgree"); Device.click(it.window.decorView, "id/btnConfirmNotice") })
        // Chat 8's mentor has no room yet, so the mentee's button shows the waiting label and
        // clicking it opens nothing.
        assertEquals("멘토를 기다리는 중", m.text(preview, R.id.enterRoom))
        Device.click(preview.window.decorView, "id/enterRoom")
        Device.run(1000, preview)
        assertFalse(preview.isFinishing)
        Device.click(preview.window.decorView, "나가기")

        val room = m.room("7", started = true)
        m.until(room) { m.inRoom("7", "김멘토").up }
        // The mentor joins the existing Janus room, so no room-creation request reaches the
        // server.
        assertTrue(m.server.received("/room").isEmpty())
    }
}
