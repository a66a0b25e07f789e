/*
 * Runs the Fostiny consultation screens from the page's bridge call or a push through to the page
 * the room finally loads, with the server, Janus and the device simulated around the real app.
 * conversation seeds two members and a conversation and then starts the app; open fires
 * openFostiny with the permissions set; tellerRoom walks from the preview into the room; loads
 * follows the room's result back into MainActivity's WebView. Assertions read the requests the
 * server recorded (through posted), dialog and view texts, notifications and running services.
 * Timers are driven by moving the main looper's clock with idle.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.media.AudioManager
import android.os.Looper
import android.view.WindowManager
import androidx.test.platform.app.InstrumentationRegistry
import kr.co.talrera.brandapp.feature.mentoring.MentoringApp
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.AppServices
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.FostinyApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Fostiny rooms from the app's start: the teller's preview and room, the counsellor's call, Janus, the server's answers. */
@RunWith(AppRunner::class)
class FostinyTest {
    private val m = MentoringApp()
    /**
     * The Fostiny part of the simulated server, used to seed conversations and to make the other
     * party act.
     */
    private val fostiny = m.server.part(FostinyApi::class.java)
    /**
     * Prefix that result URLs are compared with, as in the review page that loads() waits for.
     */
    private val base = "https://fostiny.jobboard.example"

    /** Conversation [no] between "counsel" and "client" (started a minute ago, 20 minutes long); [id] signed in on the web (then, with [restart], at the next start). */
    private fun conversation(no: String, id: String, restart: Boolean = true, set: FostinyApi.Conversation.() -> Unit = {}) {
        // Members are added only when missing, so a second conversation call in one test adds no
        // duplicates.
        if (m.server.member("counsel") == null) m.server.addMember("counsel", "이상담", "p")
        if (m.server.member("client") == null) m.server.addMember("client", "김고객", "p")
        // -60 and 1140 are seconds from now for start and end, giving a 1200-second conversation
        // that is already running. The set block runs after these defaults, so a test's fields
        // override them.
        fostiny.conversation(no, "counsel", "client", -60, 1140).apply(set)
        m.start(id, restart)
    }

    /** The page opens conversation [no] with the microphone granted (or not): the screen it starts, or null. */
    private fun open(no: String, type: String = "client", granted: Boolean = true): Activity? {
        // Both permissions are granted or denied together before the call, because the outcome of
        // the open depends on them.
        Device.grant(granted, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        Device.js(m.main, "openFostiny", """{"conversationRoomNo":"$no","type":"$type"}""")
        // peek leaves the started intent in place for the later lookup. The result is null both
        // for rules answered with a dialog on MainActivity and for denied permissions.
        return if (shadowOf(m.app).peekNextStartedActivity() == null) null else m.started(m.main)
    }

    /** The teller's room, entered from the preview's button. */
    private fun tellerRoom(set: FostinyApi.Conversation.() -> Unit): FostinyAudioRoomActivity {
        conversation("5", "client", set = set)
        val preview = open("5")!!
        m.until(preview) { m.text(preview, R.id.enterRoom) == "전화상담 시작" }
        Device.click(preview.window.decorView, "id/enterRoom")
        // The preview finishing marks the hand-over; the room is the activity it started.
        m.until(preview) { preview.isFinishing }
        return m.started(preview) as FostinyAudioRoomActivity
    }

    /**
     * The client's own Janus participant, found by the display name given to client in
     * conversation. It fails if room 5 has no Janus room yet.
     */
    private fun me() = m.janus.roomByKey("5")!!.participants.first { it.display == "김고객" }
    /**
     * Parameters of each request the server got at that Fostiny path, in arrival order, which is
     * why last() and single() are meaningful below.
     */
    private fun posted(call: String) = m.server.received("/fostiny/conversation/$call")
    /**
     * Moves the main looper's clock forward so timers posted on it fire. For example, idle(40)
     * lets one 40-second push wait run out.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The room's result reaches MainActivity, which loads its URL. */
    private fun loads(room: Activity, url: String) {
        // Waits for the room to finish, delivers its result, then waits until the WebView's last
        // loaded URL is exactly url.
        m.until(room) { room.isFinishing }
        m.answer(room)
        m.until(m.main) { shadowOf(Device.webView(m.main.window.decorView)).lastLoadedUrl == url }
    }

    @Test
    fun theClientChecksTheMicAndEntersTheRoomTheServiceNotifiesAndSheLeaves() {
        // peerAfterPushes = 1 makes the counsellor join after the first push, which is why exactly
        // one push is asserted below.
        conversation("5", "client", restart = false) { peerAfterPushes = 1 }
        val preview = open("5") as FostinyAudioPreviewActivity
        m.until(preview) { m.text(preview, R.id.enterRoom) == "전화상담 시작" }
        // The first toggle turns the mic off and changes the check text; the second turns it back
        // on.
        Device.click(preview.window.decorView, "id/btnToggleMic")
        assertEquals("마이크가 꺼져있어요.", m.text(preview, R.id.tvAudioCheck))
        Device.click(preview.window.decorView, "id/btnToggleMic")
        assertEquals("오디오를 체크해 주세요.", m.text(preview, R.id.tvAudioCheck))
        Device.click(preview.window.decorView, "id/enterRoom")
        m.until(preview) { preview.isFinishing } // the room made, its number asked for again, joined, entrance
        val room = m.started(preview) as FostinyAudioRoomActivity
        // The room number reported to the server is the Janus room id, and it is reported exactly
        // once.
        assertEquals(m.janus.roomByKey("5")!!.roomId, posted("update-member-in-room").single()["link_key_no"])

        m.until(room) { posted("update-member-in-room").any { it["status"] == "start" } } // the counsellor answered the push
        assertEquals(1, posted("send-push-to-counselor").size)
        // The regex accepts 19 minutes with 40 to 59 seconds, so the check passes on whichever
        // second in that range the wait ends.
        m.until(room) { m.text(room, R.id.tvTimer).matches(Regex("19 : [45]\\d")) }
        Device.click(room.window.decorView, "id/btnMicButton")
        // Muting is checked on the Janus side, not only in the button state.
        m.until(room) { me().muted }
        Device.click(room.window.decorView, "id/layerSoundButton")
        Device.click(Device.popup(), "id/layerCallMode")
        // Choosing call mode from the sound popup relabels the button and turns the speakerphone
        // off.
        m.until(room) { m.text(room, R.id.tvSoundButton) == "통화" }
        assertTrue(!room.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)

        // the service's notification opens the room
        val notification = shadowOf(m.app.getSystemService(NotificationManager::class.java)).getNotification(2004)
        // The notification is looked up by id 2004 and its text is read from EXTRA_TEXT.
        assertEquals("운세 포스티니가 백그라운드 실행중입니다.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        notification.contentIntent.send()
        // Sending the content intent starts the room activity again, which is checked by class
        // name on the next started intent.
        assertEquals(FostinyAudioRoomActivity::class.java.name, shadowOf(m.app).nextStartedActivity.component!!.className)

        Device.click(room.window.decorView, "id/btnLeave")
        // Leaving needs the confirm dialog. After it the server gets status cancel, and the room's
        // result opens the review page for conversation 5.
        m.clickDialog("확인")
        m.until(room) { posted("update-member-in-room").any { it["status"] == "cancel" } }
        loads(room, "$base/counselor/review5")
    }

    @Test
    fun theEntryRulesKeepTheClientOut() {
        // Each case shows one rule. A closed room status is answered with a dialog on
        // MainActivity. A reservation starting 600 seconds from now opens a screen whose alert
        // closes it. An expired room status is answered on MainActivity again. A denied mic opens
        // nothing.
        conversation("6", "client") { roomStatus = "CORSRM005" }
        open("6")
        m.until(m.main) { m.dialogTexts().contains("상담이 종료되었습니다.") }
        fostiny.conversation("7", "counsel", "client", 600, 1800).coslMtodCd = "COSL_MTOD_02"
        val reserved = open("7")!!
        m.until(reserved) { m.dialogTexts().contains("예약시간 이후 입장할 수 있습니다.") }
        m.clickDialog("확인")
        assertTrue(reserved.isFinishing)
        fostiny.conversation("8", "counsel", "client", -60, 1140).roomStatus = "CORSRM009"
        open("8")
        m.until(m.main) { m.dialogTexts().contains("상담방 이용기간이 만료되었습니다.") } // cd 5213
        // Conversation 8 is reused; with the microphone denied, no screen starts and only the
        // toast appears.
        assertNull(open("8", granted = false))
        assertEquals(m.app.getString(R.string.camera_mic_permission_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCounsellorsCallRingsOnTheLockScreenAndAnsweringOpensAPayLaterRoom() {
        // PAY_TP_01 leads to the pay-later path: the start is posted to the on-pay-later endpoint,
        // and the post-pay texts appear in the room.
        conversation("9", "counsel") { otherIn = true; payTpCd = "PAY_TP_01" }
        Device.grant(true, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        // A calling_counselor push starts the ringtone service before anything is tapped.
        Device.push(m.main, """{"title":"상담 요청","msg":"고객이 기다려요","nt":"calling_counselor","fUrl":"/app-link/go-fostiny?room_no=9&type=counsel"}""")
        assertNotNull(AppServices.service(RingtoneService::class.java))
        assertTrue(Device.tapNotification("받기"))
        Device.run(300, m.main)
        assertNull(AppServices.service(RingtoneService::class.java)) // the receiver stopped it and opens MainActivity
        // The intent the receiver started is handed to the existing MainActivity directly, as a
        // new intent.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(m.main, shadowOf(m.app).nextStartedActivity)
        Device.run(1500, m.main)
        val call = m.started(m.main) as FostinyCounsellerReceiveCallActivity
        // The call screen rings again while it waits, and it is flagged to show over the lock
        // screen.
        assertNotNull(AppServices.service(RingtoneService::class.java))
        assertTrue(call.window.attributes.flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED != 0)
        m.until(call) { m.text(call, R.id.thumbName) == "김고객" }

        Device.click(call.window.decorView, "id/btnCall")
        m.until(call) { call.isFinishing }
        val room = m.started(call) as FostinyAudioRoomActivity
        // Answering stops the ringtone.
        assertNull(AppServices.service(RingtoneService::class.java))
        m.until(room) { posted("update-member-in-room-on-pay-later").any { it["status"] == "start" } }
        assertEquals("후불 이용 고객입니다.|분당 1500원", m.text(room, R.id.tvPostPayMessage) + "|" + m.text(room, R.id.tvPostPayPrice))
        // After 61 seconds of looper time, the progress report carries 60 and the timer reads 01 :
        // 0x, counting the time since the start.
        idle(61)
        m.until(room) { posted("update-progress-time-second-of-room").any { it["progress_time_second"] == "60" } }
        assertTrue(m.text(room, R.id.tvTimer).startsWith("01 : 0"))
    }

    @Test
    fun theCallScreenClosesUnansweredAfterThreeMinutesOrForARoomNotFound() {
        conversation("9", "counsel") { otherIn = true }
        val call = open("9", "counsel")!!
        // 181 seconds, just past three minutes, without an answer closes the screen, and its
        // result sends MainActivity back to base.
        idle(181)
        m.until(call) { call.isFinishing }
        assertEquals(base, shadowOf(call).resultIntent.getStringExtra("url"))
        // Room 99 was never seeded, so the screen opens and then shows the no-room alert.
        val unknown = open("99", "counsel")!!
        m.until(unknown) { m.dialogTexts().contains("방 정보가 없습니다. 로그인 확인바랍니다.") }
    }

    @Test
    fun threeUnansweredPushesEndTheCall() {
        // Without a peer setting the counsellor never joins, so every 40-second wait ends in an
        // alert.
        val room = tellerRoom { }
        m.until(room) { me().up }
        for (push in 1..3) {
            idle(40)
            // Pushes 1 and 2 offer reconnect, which sends one more push each (2, then 3 in total).
            // Push 3 reports no answer, and the total stays at 3.
            m.until(room) { m.dialogTexts().contains(if (push < 3) "배차 중 알림" else "도우미 무응답") }
            m.clickDialog(if (push < 3) "재연결" else "확인")
            m.until(room) { posted("send-push-to-counselor").size == if (push < 3) push + 1 else 3 }
        }
        // The pushes after the first are marked as retries.
        assertEquals("retry", posted("send-push-to-counselor").last()["event"])
        loads(room, "$base/counselor/review5")
        assertEquals("cancel", posted("update-member-in-room").last()["status"])
    }

    @Test
    fun whenTheCounsellorLeavesTheTellerIsToldAndEndsTheCall() {
        // The counsellor joins after one push, and then the server makes them leave.
        val room = tellerRoom { peerAfterPushes = 1 }
        m.until(room) { posted("update-member-in-room").any { it["status"] == "start" } }
        val infos = posted("room-info").size
        fostiny.other("5", "leave")
        m.until(room) { m.dialogTexts().contains("연결 중단 알림") && posted("update-by-break-away-in-room").isNotEmpty() }
        // The break-away report names the side that left, counsel.
        assertEquals("counsel", posted("update-by-break-away-in-room").single()["mem_type"])
        m.until(room) { posted("room-info").size >= infos + 2 } // the leave check, then refreshed on the break-away's answer
        // The server stores when the member left.
        assertNotNull(m.server.state.fostinyRooms["5"]!!.lastLeaveDtm)
        m.clickDialog("상담 종료")
        // Ending from this dialog reports exit_after_break_away rather than cancel.
        m.until(room) { posted("update-member-in-room").last()["status"] == "exit_after_break_away" }
        loads(room, "$base/counselor/review5")
    }

    @Test
    fun aBrokenJanusSocketClosesTheRoom() {
        val room = tellerRoom { }
        m.until(room) { me().up }
        // Dropping the Janus connection alone finishes the room, with no dialog to answer.
        m.janus.drop()
        m.until(room) { room.isFinishing }
    }
}
