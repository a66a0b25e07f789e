/*
 * Starts the app through its launcher activity and keeps the main screen as an ActivityController,
 * so a tapped notification's intent can be delivered with newIntent() the way a singleTask
 * activity receives it. Pushes go in through Device.push. The tests read the posted notification,
 * tap it or its buttons through tap(), and check what the server received, with sent() waiting for
 * requests made in the background. started() drains the application's queue of started activities,
 * so each look sees only what came after the last. unread() reads the centre's unread count
 * through the page's script bridge.
 */
package kr.co.talrera.brandapp.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import co.ab180.airbridge.Airbridge
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefMessenger
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity
import kr.co.talrera.brandapp.feature.fostiny.RingtoneService
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.libraries.framework.util.GoogleAnalyticsSender
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Pushes delivered to the messaging service from the app's start: the notification, what its taps and buttons do, the stats. */
@RunWith(AppRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null)
    /**
     * Four buttons as a JSON array, with its quotes escaped because it goes into the payload as a
     * string value. The scrap and favourite entries carry the ids their requests send, and the
     * fourth has no url; only the first three become notification buttons.
     */
    private val actions = """[{\"title\":\"스크랩\",\"url\":\"/scrap\",\"scrap_rec_idx\":\"7\"},""" +
        """{\"title\":\"관심기업\",\"url\":\"/company\",\"favor_csn\":\"55\"},{\"title\":\"보기\",\"url\":\"/a\"},{\"title\":\"넷\"}]"""

    @After
    fun serverAsItWas() {
        // Clears the failure flags on the three paths the tests make fail, and every code
        // override.
        for (path in listOf("/noti/my/scrap", "/noti/my/favor-company", "/app/app-data-transfer")) server.fail(path, false)
        server.state.codes.clear()
    }

    /** From the launcher activity (and "확인" on the permission dialog) until the first page; what it started is left aside. */
    private fun start(): ActivityController<MainActivity> {
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // There is no limit: the loop ends only when the launcher activity finishes.
        while (!splash.isFinishing) Device.run(100, splash)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        Device.run(300, main.get())
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main.get())
        Device.run(500, main.get())
        // Drains the activities started during startup so that tap() sees only what a tap starts.
        started()
        return main
    }

    private fun signIn(main: Activity, gb: String = "p"): StubServer.Member {
        // The user name carries gb, so members signed in with different gb values do not share a
        // name.
        val m = server.addMember("tester$gb", "테스터", gb)
        Device.js(main, "loginFromWeb", """{"ssid":"${m.ssid}","accessToken":"${m.authKey}","memIdx":"${m.memIdx}","gb":"$gb","name":"tester"}""")
        Device.run(500, main)
        return m
    }

    /** A tap on the notification (or one of its buttons): MainActivity, singleTask, takes the intent; what it starts then, by class. */
    private fun tap(main: ActivityController<MainActivity>, what: String): Map<String?, Intent> {
        // Fails if no notification, or action, carries that label.
        assertTrue(Device.tapNotification(what))
        Device.run(100, main.get())
        // single() requires the tap to have started exactly one activity, which goes to the
        // existing main screen as a new intent.
        main.newIntent(started().values.single())
        Device.run(1500, main.get())
        return started()
    }

    /** Runs until the stand-in received a request on [path] (the buttons' requests go in the background). */
    private fun sent(main: ActivityController<MainActivity>, path: String) {
        // Waits up to 100 × 50 ms = 5 s; on a timeout it returns quietly and the assertion that
        // follows fails.
        for (i in 0 until 100) if (server.received(path).isEmpty()) Device.run(50, main.get())
    }

    /** The activities started since the last look, by class name. */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component?.className }

    /**
     * The last URL the main screen's web view loaded.
     */
    private fun url(main: Activity) = shadowOf(Device.webView(main.window.decorView)).lastLoadedUrl

    /** The unread count the page gets from the notification centre's store (its script called with '%@' filled in). */
    private fun unread(main: Activity): Int {
        val scripts = Device.scripts(Device.webView(main.window.decorView)).size
        // The page asks with a script template in which '%@' is replaced by the count in quotes,
        // so an answer of 3 arrives as javascript:f('3').
        Device.js(main, "getUnreadAlarmCount", """{"script":"f(%@)"}""")
        // the count comes from the store in the background; its script reaches the page after the call
        for (i in 0 until 100) if (Device.scripts(Device.webView(main.window.decorView)).size == scripts) Device.run(50, main)
        // The newest script is unwrapped back to the number; anything else fails in toInt().
        return Device.scripts(Device.webView(main.window.decorView)).last().removeSurrounding("javascript:f('", "')").toInt()
    }

    /** The unread count once the pushes are stored (the service stores them in the background): at most 2 s. */
    private fun unreadOnceStored(main: Activity, expected: Int): Int {
        // Up to 20 tries 100 ms apart, returning as soon as the count matches; the final read is
        // returned as it is, so the caller's assertion shows the actual count.
        for (i in 0 until 20) unread(main).let { if (it == expected) return it else Device.run(100, main) }
        return unread(main)
    }

    private fun notifications() = app.getSystemService(NotificationManager::class.java)!!.activeNotifications

    @Test
    fun aPushShowsItsTextAndThreeButtonsIsCountedAndStoredAndItsTapOpensItsPage() {
        val main = start()
        val unread = unread(main.get())
        // A push with a relative fUrl, a batch id and the four buttons.
        Device.push(main.get(), """{"title":"새 공고","msg":"추천 공고","fUrl":"/recruit/view?rec_idx=7","nt":"bc","batchid":"360","actions":"$actions"}""")
        val n = Device.notification()!!
        assertEquals("새 공고", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("추천 공고", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // Three buttons, since the fourth entry is not shown.
        assertEquals(listOf("스크랩", "관심기업", "보기"), n.actions.map { it.title.toString() })
        sent(main, "/statistics/push/reception")
        val reception = server.received("/statistics/push/reception").single()
        // The reception stat carries the push's nt and batchid.
        assertEquals("bc" to "360", reception["nt"] to reception["batchid"])

        Device.push(main.get(), """{"title":"버튼 없음","msg":"m","nt":"bn","actions":"[{oops"}""") // malformed actions
        assertEquals("버튼 없음", Device.notification()!!.extras.getString(Notification.EXTRA_TITLE))
        // Unparsable actions leave the notification without buttons, but it is still posted.
        assertNull(Device.notification()!!.actions)
        // Both pushes are stored, each adding one unread.
        assertEquals(unread + 2, unreadOnceStored(main.get(), unread + 2))

        Device.push(main.get(), """{"title":"새 공고","fUrl":"/recruit/view?rec_idx=8","nt":"bc","batchid":"361"}""")
        tap(main, "tap")
        // The tapped push's relative fUrl is loaded on WEB_BASE_URL in the main screen.
        assertEquals(Const.WEB_BASE_URL + "/recruit/view?rec_idx=8", url(main.get()))
        sent(main, "/statistics/push/inflow")
        // The inflow stat carries the tapped push's batch id, 361, not the first push's.
        assertEquals("361", server.received("/statistics/push/inflow").single()["batchid"])
        main.pause().stop().destroy()
    }

    @Test
    fun aPictureShowsAndTheTapsGoToTheChatListTheRoomOrLoginAsThePushSays() {
        val main = start()
        // The picture URL points at the second host the server serves; with login "y", the tap
        // needs a signed-in member.
        Device.push(main.get(), """{"title":"그림","msg":"m","nt":"bp","pUrl":"https://${StubServer.HOSTS[1]}/api/v2/image?width=720&height=360","login":"y"}""")
        assertNotNull(Device.notification()!!.extras.get(Notification.EXTRA_PICTURE))
        assertTrue(LoginActivity::class.java.name in tap(main, "tap")) // signed out: login first

        signIn(main.get())
        Device.push(main.get(), """{"title":"안 읽은 메시지","nt":"msg_talentpool_unread"}""")
        // An unread-messages push opens the messenger filtered to unread.
        assertEquals(MessengerFilter.UnRead, tap(main, "tap")[MessengerActivity::class.java.name]!!.getSerializableExtra("filter"))
        Device.push(main.get(), """{"title":"메시지","nt":"msg_talentpool_rt","dataParam":"{\"data\":{\"chtt_room_no\":5}}"}""")
        // The room number is read from the nested JSON in dataParam: chtt_room_no 5 arrives as the
        // long extra room_no.
        assertEquals(5L, tap(main, "tap")[MessengerActivity::class.java.name]!!.getLongExtra("room_no", 0))
        main.pause().stop().destroy()
    }

    @Test
    fun theButtonsScrapFavourSetPushesOrOpenTheChatCancelTheNotificationAndToastFailures() {
        val main = start()
        val m = signIn(main.get())
        val push = """{"title":"새 공고","fUrl":"/recruit/view?rec_idx=7","nt":"bc","actions":"$actions"}"""
        Device.push(main.get(), push)
        tap(main, "스크랩")
        sent(main, "/noti/my/scrap")
        val scrap = server.received("/noti/my/scrap").single()
        // The scrap request sends scrap_rec_idx as rec_idx, with the member's current access token
        // as the server holds it.
        assertEquals("7" to server.members()[m.memIdx]!!.accessToken, scrap["rec_idx"] to scrap["access_token"])
        // Handling a button cancels the notification.
        assertEquals(0, notifications().size)
        Device.push(main.get(), push)
        tap(main, "관심기업")
        sent(main, "/noti/my/favor-company")
        // favor_csn goes out as csn.
        assertEquals("55", server.received("/noti/my/favor-company").single()["csn"])
        val more = """{"title":"설정","nt":"bn","actions":"[{\"title\":\"그만 받기\",\"push_set_val\":\"N\",\"push_type\":\"recruit\"},""" +
            """{\"title\":\"채용챗\",\"push_button_type\":\"go_messenger\",\"hiring_spec_seq\":\"88\"}]"}"""
        Device.push(main.get(), more)
        tap(main, "그만 받기")
        sent(main, "/noti/my/push-receive-status")
        // push_type and push_set_val go out as push_type and set_val, and the toast confirms the
        // refusal.
        assertEquals("recruit" to "N", server.received("/noti/my/push-receive-status").single().let { it["push_type"] to it["set_val"] })
        assertEquals("푸시 수신을 거부하였습니다.", ShadowToast.getTextOfLatestToast())
        Device.push(main.get(), more)
        // A go_messenger button opens the messenger with its hiring_spec_seq.
        assertEquals("88", tap(main, "채용챗")[MessengerActivity::class.java.name]!!.getStringExtra("hiring_spec_seq"))

        // With both requests failing, each button shows its own failure toast.
        server.fail("/noti/my/scrap", true).fail("/noti/my/favor-company", true)
        Device.push(main.get(), push)
        tap(main, "스크랩")
        assertEquals("스크랩에 실패하였습니다.", ShadowToast.getTextOfLatestToast())
        Device.push(main.get(), push)
        tap(main, "관심기업")
        assertEquals("관심기업 등록에 실패하였습니다.", ShadowToast.getTextOfLatestToast())
        main.pause().stop().destroy()
    }

    @Test
    fun aChatPushIsGroupedRepliedToFromTheNotificationAndNotShownForTheOpenRoom() {
        val main = start()
        signIn(main.get())
        val unread = unread(main.get())
        Device.push(main.get(), """{"title":"채용챗","msg":"안녕하세요","nt":"msg_talentpool_rt","dataParam":"{\"data\":{\"chtt_room_no\":5}}"}""")
        // Chat pushes go into the chat group, and a group summary is posted next to them.
        assertEquals(FCMContract.notificationGroupNameChat, Device.notification()!!.group)
        assertTrue(notifications().any { it.id == FCMContract.notificationIdSummary && it.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0 })
        // Replies through the notification's text input.
        assertTrue(Device.replyNotification("네 반갑습니다"))
        // Waits up to 40 × 50 ms = 2 s while more than one notification is active.
        for (i in 0 until 40) if (notifications().size > 1) Device.run(50, main.get())
        val reply = server.received("/noti/my/message").single()
        // The reply goes to the room named in the push's dataParam.
        assertEquals("5" to "네 반갑습니다", reply["room_no"] to reply["chtt_msg_cnnt"])
        assertNull(Device.notification())

        // Room 6 is marked open in the messenger preferences, so its push is stored but not shown.
        PrefMessenger.getInstance(app).openedChatRoomNo = 6
        Device.push(main.get(), """{"title":"열린 방","nt":"msg_talentpool_rt","dataParam":"{\"data\":{\"chtt_room_no\":6}}"}""")
        assertNull(Device.notification())
        Device.push(main.get(), """{"title":"알 수 없는 방","nt":"msg_talentpool_rt","dataParam":"{oops"}""") // unparsable
        // A dataParam that does not parse still gives a posted notification.
        assertEquals("알 수 없는 방", Device.notification()!!.extras.getString(Notification.EXTRA_TITLE))
        assertNull(Device.notification()!!.actions) // no room to reply to
        assertEquals(unread + 3, unreadOnceStored(main.get(), unread + 3)) // the open room's too
        main.pause().stop().destroy()
    }

    @Test
    fun theSilentRemoteLogoutSignsOutAndLeavesOnlyTheMainScreen() {
        val main = start()
        signIn(main.get())
        assertTrue(app.prefDefault.login)
        // A second page opened on top of the main screen.
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("url", Const.WEB_BASE_URL + "/my")).setup().get()
        // A silent push posts nothing; remote_logout signs the member out and finishes every
        // activity except the main screen.
        Device.push(main.get(), """{"silent":"y","nt":"remote_logout"}""")
        Device.run(500, main.get())
        assertFalse(app.prefDefault.login)
        assertTrue(page.isFinishing && !main.get().isFinishing)
        assertNull(Device.notification())
        main.pause().stop().destroy()
    }

    @Test
    fun aCounsellorsCallRingsAndItsButtonStopsTheRingAndOpensTheCallScreen() {
        val main = start()
        signIn(main.get())
        Device.push(main.get(), """{"title":"상담 요청","msg":"고객이 기다려요","nt":"calling_counselor","fUrl":"/app-link/go-fostiny?room_no=12&type=counsel"}""")
        // The call push starts the ringtone service.
        assertEquals(RingtoneService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // the ring's own notification (its service's) may come just before or after the call's
        val call = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.single { it.notification.actions != null }.notification
        assertEquals("받기", call.actions.single().title.toString())
        assertTrue(Device.tapNotification("받기"))
        Device.run(300, main.get())
        // The answer button stops the ring.
        assertEquals(RingtoneService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        val open = started().values.single()
        // The started intent carries the push's fUrl unchanged.
        assertEquals("/app-link/go-fostiny?room_no=12&type=counsel", open.getStringExtra("fUrl"))
        main.newIntent(open)
        Device.run(1500, main.get())
        // Delivered to the main screen, the go-fostiny link opens the call screen with room_no 12
        // from its query.
        assertEquals(12L, started()[FostinyCounsellerReceiveCallActivity::class.java.name]!!.getLongExtra("conversationRoomNo", 0))
        main.pause().stop().destroy()
    }

    @Test
    fun aNewTokenIsRegisteredAndItsTransferRetriedTwiceOnBusyAnswersAndSkippedOnANetworkError() {
        val main = start()
        Device.newToken(main.get(), "fcm-1")
        // The new token is handed to Airbridge.
        assertEquals("fcm-1", Airbridge.pushToken)
        // From here on, every transfer request is answered with code 42.
        server.state.codes["/app/app-data-transfer"] = "42"
        Device.newToken(main.get(), "fcm-2")
        // Waits until three transfer requests have arrived in all, then 300 ms more so that any
        // further request would be counted. Exactly three must have come, and the stored device
        // token stays fcm-1.
        for (i in 0 until 100) if (server.received("/app/app-data-transfer").size < 3) Device.run(50, main.get())
        Device.run(300, main.get())
        assertEquals(3, server.received("/app/app-data-transfer").size)
        assertEquals("fcm-1", app.prefDefault.deviceToken)

        server.state.codes.clear()
        // With the codes cleared, the path now fails outright; fcm-3 adds just one request, and
        // the token again stays fcm-1.
        server.fail("/app/app-data-transfer", true)
        Device.newToken(main.get(), "fcm-3")
        for (i in 0 until 100) if (server.received("/app/app-data-transfer").size < 4) Device.run(50, main.get())
        Device.run(300, main.get())
        assertEquals("fcm-1", app.prefDefault.deviceToken) // old token kept
        Device.push(main.get(), """{"title":"그래도 온다","nt":"bn"}""") // and the app goes on
        assertEquals("그래도 온다", Device.notification()!!.extras.getString(Notification.EXTRA_TITLE))
        main.pause().stop().destroy()
    }

    @Test
    fun theInstallReferrerReachesAnalytics() {
        // The install referrer broadcast, addressed to the app's own package.
        app.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.packageName).putExtra("referrer", "utm_source=play"))
        Device.run(100, null)
        val hits = app.gaFabricAnalytics.googleAnalyticsSender.getTracker(GoogleAnalyticsSender.TrackerName.APP_TRACKER).hits
        // The referrer string reaches the app tracker as the label of a hit with category
        // android_install and action referrer.
        assertTrue(hits.any { it["category"] == "android_install" && it["action"] == "referrer" && it["label"] == "utm_source=play" })
    }
}
