/*
 * Checks how a mentoring room or its preview reacts when something fails: Janus ends the room,
 * media stops arriving, ICE disconnects, the access token is refused, server calls fail, or
 * permissions are denied. upRoom seeds chat 7 and waits until the mentor is up in Janus. Most
 * tests then break one thing and follow the alert to the room finishing.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.os.Looper
import android.view.View
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.webrtc.PeerConnection
import java.time.Duration

/** What ends or holds up a room or a preview: Janus expiry, lost media, ICE, token refusal, failing calls, no permission. */
@RunWith(AppRunner::class)
class AudioRoomErrorsTest {
    private val m = MentoringApp()

    /**
     * Restores the connected ICE state after every test, so a disconnection set by one test does
     * not carry into the next.
     */
    @After
    fun network() = PeerConnection.network(PeerConnection.IceConnectionState.CONNECTED)

    private fun upRoom(): AudioRoomActivity {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        return m.room("7").also { room -> m.until(room) { m.inRoom("7", "김멘토").up } }
    }

    @Test
    fun theRoomsEndAtJanusClosesTheRoomWithTheExpiryAlert() {
        val room = upRoom()
        m.janus.expire(m.janus.roomByKey("7")!!.roomId) // destroyed, then 403 for the room's token
        m.until(room) { m.dialogTexts().contains("대화 가능 시간을 초과하여 자동 종료됩니다") }
        // The expiry shows both a toast and the alert.
        assertEquals("채팅방 유효기간이 만료되었습니다.", ShadowToast.getTextOfLatestToast())
        m.clickDialog("확인")
        m.until(room) { room.isFinishing }
        val statuses = m.server.received("/mentoring/room/set-member").map { it["status"] }
        // The end popup is reported before the final exit, which comes last.
        assertTrue(statuses.contains("end_popup") && statuses.last() == "exit")
    }

    @Test
    fun noAudioReceivedShowsTheSnackbarThenTenSecondsLaterTheNetworkLostAlert() {
        val room = upRoom()
        m.janus.media(false)
        // The snackbar appears first; the network-lost alert follows only after 10 more seconds of
        // looper time.
        m.until(room) { room.findViewById<View>(com.google.android.material.R.id.snackbar_text)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        m.until(room) { m.dialogTexts().contains("네트워크가 끊겼습니다. 다시 입장 부탁드립니다.") }
        m.clickDialog("확인")
        m.until(room) { room.isFinishing }
    }

    @Test
    fun aDisconnectedIceClosesTheRoomToMyMentoring() {
        val room = upRoom()
        PeerConnection.network(PeerConnection.IceConnectionState.DISCONNECTED)
        m.until(room) { m.dialogTexts().contains("대화방 연결이 불안정합니다. 다시 접속해주세요.") }
        m.clickDialog("확인")
        m.until(room) { room.isFinishing }
        m.answer(room)
        // The room's result sends MainActivity to the my-mentoring page.
        m.until(m.main) { m.mainUrl().endsWith("/mentoring/my") }
    }

    @Test
    fun aRefusedTokenIsRenewedAndTheJoinRetried() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800).linkKeyNo = m.janus.create("7", "mentoring", "2099-01-01 00:00:00", m.server.member("tester").memIdx).roomId
        m.start()
        m.app.prefDefault.janusAccessToken = "revoked" // a token the platform no longer takes, not yet expired
        // The expiry is set one hour ahead (3600000 ms), so the stored token is used as it is and
        // only the refusal makes it renew.
        m.app.prefDefault.janusAccessTokenExpireTime = System.currentTimeMillis() + 3600_000L
        val room = m.room("7", started = true)
        m.until(room) { m.inRoom("7", "김멘토").up }
        // One token fetch and two joins: the first join is refused, and the second uses the new
        // token.
        assertEquals(1, m.server.received("/platform/jwt").size)
        assertEquals(2, m.server.received("/room/join").size)
    }

    @Test
    fun aRetriedBreakAwayReportNamesTheMemberWhoLeft() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        m.mentoring.other("7", "join")
        val room = m.room("7", "mentee")
        m.until(room) { m.server.received("/mentoring/room/set-member").any { it["status"] == "start" } }
        // Break-away reports fail until this is switched off, so the leave ends in the refresh
        // alert.
        m.server.fail("/mentoring/room/set-break-away", true)
        m.mentoring.other("7", "leave")
        m.until(room) { m.dialogTexts().contains("새로고침 하기") }
        m.server.fail("/mentoring/room/set-break-away", false)
        m.clickDialog("새로고침 하기")
        m.until(room) { m.server.received("/mentoring/room/set-break-away").size == 2 }
        val mentor = m.server.member("tester").memIdx
        // Both attempts name the mentor, the member who left, not the mentee still in the room.
        assertEquals(listOf(mentor, mentor), m.server.received("/mentoring/room/set-break-away").map { it["memIdx"] })
    }

    @Test
    fun failingRoomInfoCreateAndJoinOfferARetry() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        m.start()
        // All three calls fail at first. Each is restored in turn as its refresh alert appears, so
        // the preview meets the info, room-creation and join failures in that order.
        for (path in listOf("/mentoring/room/info", "/room", "/room/join")) m.server.fail(path, true)
        val preview = m.open("7")!!
        for (path in listOf("/mentoring/room/info", "/room", "/room/join")) {
            m.until(preview) { m.dialogTexts().contains("새로고침 하기") }
            m.server.fail(path, false)
            m.clickDialog("새로고침 하기")
            // The notice appears only after room info loads, and entering must be clicked again to
            // reach room creation and join.
            if (path.endsWith("info")) {
                m.until(preview) { shadowOf(m.app).peekNextStartedActivity() != null }
                m.answer(m.started(preview).also { Device.click(it.window.decorView, "id/ckbAgree"); Device.click(it.window.decorView, "id/btnConfirmNotice") })
                Device.click(preview.window.decorView, "입장하기")
            }
        }
        m.until(preview) { preview.isFinishing }
        assertTrue(m.started(preview) is AudioRoomActivity)
    }

    @Test
    fun deniedPermissionsOpenNoPreview() {
        m.mentoring.chat("7", "tester", "mentee", -60, 1800)
        m.start()
        // With permissions denied, no preview starts and only the toast appears.
        assertNull(m.open("7", granted = false))
        assertEquals(m.app.getString(kr.co.talrera.brandapp.R.string.camera_mic_permission_needed), ShadowToast.getTextOfLatestToast())
    }
}
