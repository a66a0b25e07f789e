/*
 * Runs the messenger from the launcher through the app's start in Robolectric, against a stub
 * server seeded from JSON with one personal member, two company members and two rooms. Each test
 * logs in through the web bridge and restarts the app so that auto-login applies. It then opens
 * the messenger through the page's openMessenger call or a link, and follows started intents by
 * building each activity with follow. Assertions read screen text from Compose semantics and
 * views, and the server's recorded requests, subscriptions and message flags. The looper advances
 * only when the test runs it, so waits are bounded polls through until.
 */
package kr.co.talrera.brandapp.feature.messenger

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.MessengerApi
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.FullTextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The messenger from the app's start: web login, the next start's auto-login, the page's openMessenger. */
@RunWith(AppRunner::class)
class MessengerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    init { // RxAndroid keeps its main-thread Handler statically; each test's looper gets its own
        // Gives observeOn(mainThread) a handler on the current main looper, which is the looper
        // that Device.run advances in this test.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }
    /**
     * Room 1 holds two unread messages from the first company member, and room 2 one read message.
     * The list shows room 2 first, as theOtherMembersMessageLiftsItsRoomToTheTop asserts.
     */
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null).set(
        """{"members":[{"id":"tester","name":"테스터","gb":"p","memIdx":"1001","authKey":"k1","ssid":"s1"},
        {"id":"hr","name":"김담당","gb":"c","memIdx":"2001"},{"id":"hr2","name":"박인사","gb":"c","memIdx":"2002"}],
        "failing":[],"messenger":{"rooms":[
        {"roomNo":1,"hiringSpecSeq":500,"hispTitle":"UXUI 디자이너","member":"1001","partner":"2001","company":"(주)예시식당"},
        {"roomNo":2,"hiringSpecSeq":501,"hispTitle":"백엔드 개발자","member":"1001","partner":"2002","company":"(주)샘플테크"}],
        "messages":[{"roomNo":1,"memNo":"2001","msg":"안녕하세요, 제안드립니다.","regDt":"2026-01-05 09:00:00"},
        {"roomNo":1,"memNo":"2001","msg":"공고는 https://www.example.com/jobs/1 에서 보세요","regDt":"2026-01-05 09:01:00"},
        {"roomNo":2,"memNo":"2002","msg":"면접 일정 안내드립니다.","regDt":"2026-01-05 10:00:00","read":true}]}}"""
    )
    private val chat = server.part(MessengerApi::class.java)
    /**
     * A getter, so that each use reads the server's current messenger state.
     */
    private val data get() = server.state.messenger

    /** The app's icon, or a link (a VIEW intent to MainActivity). */
    private fun start(link: String? = null): ActivityController<MainActivity> {
        // Without a link, the launcher activity named in the manifest runs until it finishes, and
        // MainActivity is built from the intent it started. A link builds MainActivity straight
        // from a VIEW intent.
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(MainActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: run {
            val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            while (!splash.isFinishing) Device.run(100, splash)
            shadowOf(splash).nextStartedActivity
        }).setup()
        Device.run(300, main.get())
        // A dialog shown after the start is confirmed. Then at most 100 steps of 100 ms, ten
        // seconds in all, wait for initialization and login to end.
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main.get())
        return main
    }

    /** Logs in on the web, starts again (auto-login gives the member number), then the page (or the start's [link]) opens the messenger. */
    private fun messenger(arg: String = "{}", link: String? = null, ready: (Activity) -> Boolean = { rooms(it).isNotEmpty() }): Activity {
        val first = start()
        // The ssid, key and member number match the seeded personal member in the JSON above.
        Device.js(first.get(), "loginFromWeb", """{"ssid":"s1","accessToken":"k1","memIdx":"1001","gb":"p","name":"tester"}""")
        Device.run(500, first.get())
        // The first MainActivity goes through pause, stop and destroy, so the second start is a
        // new launch.
        first.pause().stop().destroy()
        val main = start(link).get()
        if (link == null) {
            // Drains the intents queued by the start itself, so follow picks up only what
            // openMessenger starts.
            while (shadowOf(main).nextStartedActivity != null) continue // the start's own screens
            Device.js(main, "openMessenger", arg)
            Device.run(500, main)
        }
        // By default, waits until at least one room row is shown.
        return follow(main).also { home -> home.until { ready(home) } }
    }

    /** Runs the looper until [done] holds, 10 s at most (answers come later on a busy machine). */
    private fun Activity.until(done: () -> Boolean) {
        // done is checked before each step, and the looper stops being run once done holds.
        for (i in 0 until 50) if (!done()) Device.run(200, this)
    }

    /** The intent last started (the host keeps one list for the app, the latest first); the rest are dropped. */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.toList().first()

    /** The activities [follow] started, for the home key and the app's icon. */
    private val shown = ArrayList<ActivityController<Activity>>()

    /** The activity this one started, started as Android does. */
    private fun follow(from: Activity): Activity {
        // Waits until an intent is queued before taking the latest one.
        from.until { shadowOf(from).peekNextStartedActivity() != null }
        val next = started(from)
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).also { shown += it }.setup().get()
        Device.run(3000, a)
        return a
    }

    /**
     * Reads a Compose root's semantic Text lists and, since the root is a ViewGroup, walks its
     * child views too. EditableText is not read, so typed input is not returned.
     */
    private fun texts(v: View): List<String> = (if (v is ViewRootForTest) Device.nodes(v.semanticsOwner.rootSemanticsNode, ArrayList())
        .flatMap { (Device.property(it, "Text") as? List<*>).orEmpty().map { t -> t.toString() } } else emptyList()) +
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Depth-first search for the first Compose root under v.
     */
    private fun compose(v: View): ViewRootForTest? = v as? ViewRootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { compose(g.getChildAt(it)) } }

    /** The first node of the screen with this semantics property (an action, a state). */
    private fun Activity.node(property: String) = Device.nodes(compose(window.decorView)!!.semanticsOwner.rootSemanticsNode, ArrayList())
        .first { Device.property(it, property) != null }

    private fun Activity.texts() = texts(window.decorView)
    private fun Activity.shown() = texts(Device.window(this))
    /**
     * The searched text is the assertion message. Each click is followed by 1.5 s of looper time.
     */
    private fun Activity.click(what: String) = assertTrue(what, Device.click(Device.window(this), what)).also { Device.run(1500, this) }
    /** Scrolls the room list to its last row (an index past it is refused). */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.toEnd() = (Device.property(node("ScrollToIndex"), "ScrollToIndex") as AccessibilityAction<(Int) -> Boolean>)
        .action!!.let { to -> (40 downTo 0).first { runCatching { to(it) }.isSuccess } }.also { Device.run(500, this) }
    /**
     * Room rows are found by the prefix that every seeded company name has.
     */
    private fun rooms(a: Activity) = a.texts().filter { it.startsWith("(주)") }
    @Test
    fun roomListPagesOnAtItsEnd() {
        // Ten more rooms, 3 to 12, so that the last one is not on the first page, as the first
        // assertion checks.
        for (n in 3L..12L) data.rooms.add(MessengerApi.Room().apply { roomNo = n; member = "1001"; partner = "2002"; company = "(주)회사$n" })
        val home = messenger()
        assertFalse(rooms(home).contains("(주)회사12"))
        home.until { home.toEnd(); rooms(home).contains("(주)회사12") }
        assertTrue(server.received("/messenger/room/list").any { it["page"] == "2" })
        assertTrue(rooms(home).contains("(주)회사12"))
    }

    @Test
    fun aFailedNextPageIsAskedForAgainOnRetry() {
        for (n in 3L..12L) data.rooms.add(MessengerApi.Room().apply { roomNo = n; member = "1001"; partner = "2002"; company = "(주)회사$n" })
        val home = messenger()
        // Makes the room list request fail, so the next page fails and a refresh prompt appears.
        server.fail("/messenger/room/list", true)
        home.until { home.toEnd(); home.shown().contains("새로고침 하기") }
        assertTrue(home.shown().contains("새로고침 하기"))
        server.fail("/messenger/room/list", false)
        home.click("새로고침 하기")
        home.until { home.toEnd(); rooms(home).contains("(주)회사12") }
        assertTrue(rooms(home).contains("(주)회사12"))
    }

    @Test
    fun theOtherMembersMessageLiftsItsRoomToTheTop() {
        val home = messenger()
        assertEquals(listOf("(주)샘플테크", "(주)예시식당"), rooms(home))
        // A new message from the other member in room 1, whose row must move to the top.
        chat.say(1, "2001", "새 소식입니다")
        home.until { home.texts().contains("새 소식입니다") }
        assertEquals(listOf("(주)예시식당", "(주)샘플테크"), rooms(home))
    }

    @Test
    fun aMessageWhileInTheBackgroundShowsOnReturn() {
        val home = messenger()
        // Moves every activity built by follow to the background before the message arrives.
        Device.background(shown)
        chat.say(1, "2001", "다녀온 사이 새 글")
        Device.foreground(shown)
        home.until { home.texts().contains("다녀온 사이 새 글") }
        assertTrue(home.texts().contains("다녀온 사이 새 글"))
    }

    @Test
    fun theMessengerLinkOpensItsRoomAfterTheStart() {
        // The link names room 2, which the messenger must open once the start is done.
        val room = follow(messenger(link = "https://m.jobportal.example/app-link/go-messenger?room_no=2"))
        assertTrue(room.texts().containsAll(listOf("(주)샘플테크", "면접 일정 안내드립니다.")))
    }

    @Test
    fun agreementFirstThenTheBlacklistDialogCloses() {
        // This member has not agreed and is also blacklisted. The agreement must come first, and
        // closing the blacklist notice after it must finish the messenger.
        data.unagreed.add("1001")
        data.blacklist["1001"] = "2026-02-01"
        val home = messenger { it.texts().contains("메시지 서비스 이용 동의") }
        assertTrue(home.texts().contains("메시지 서비스 이용 동의"))
        home.click("동의합니다.")
        home.until { !data.unagreed.contains("1001") }
        assertFalse(data.unagreed.contains("1001"))
        assertTrue(home.shown().contains("메시지 서비스 이용 불가 안내"))
        home.click("닫기")
        assertTrue(home.isFinishing)
    }

    @Test
    fun roomKeepsMessagesSendsShowsTheOtherSideAndReadMarksAndStates() {
        // Room 1's hiring spec, so the messenger goes on into room 1.
        val home = messenger("""{"hiring_spec_seq":"500"}""")
        val room = follow(home)
        assertTrue(room.texts().containsAll(listOf("(주)예시식당", "안녕하세요, 제안드립니다.")))
        // Opening the room subscribes to the user channel and then to the room channel, and marks
        // every message of room 1 as read.
        room.until { chat.subscriptions().size == 2 && chat.messages(1).all { it.read } }
        assertEquals(listOf("/sub/user/1001", "/sub/chat/room/1"), chat.subscriptions())
        assertTrue(chat.messages(1).all { it.read })

        assertTrue(Device.type(Device.window(room), "field/1", "반갑습니다"))
        Device.run(300, room)
        room.click("node/-4") // the send icon
        room.until { chat.messages(1).last().msg == "반갑습니다" }
        val mine = chat.messages(1).last()
        assertEquals("1001" to "반갑습니다", mine.memNo to mine.msg)
        // A "1" is shown after sending, and it is gone once the other member reads everything, as
        // the next assertions check.
        assertTrue(room.texts().containsAll(listOf("반갑습니다", "1")))
        chat.readAll(1, "2001")
        Device.run(1500, room)
        assertFalse(room.texts().contains("1"))

        chat.say(1, "2001", "면접 가능하신가요?")
        Device.run(2000, room)
        assertTrue(room.texts().contains("면접 가능하신가요?"))
        room.until { chat.messages(1).last().read }
        assertTrue(chat.messages(1).last().read)

        // The other member's state becomes BLOCK, which must show the refusal notice and disable
        // the input field.
        chat.memState(1, "2001", "BLOCK")
        Device.run(2000, room)
        assertTrue(room.texts().contains("대화가 불가능한 사용자입니다."))
        assertTrue(Device.property(room.node("EditableText"), "Disabled") != null)

        room.finish()
        val asked = server.received("/messenger/message/list").size
        home.click("(주)예시식당")
        // Waits until the reopened room asks for messages starting two numbers past the sent
        // message. The pair check below expects recent to be "1" on that request.
        follow(home).until { server.received("/messenger/message/list").drop(asked).any { it["msg_no"] == (mine.msgNo + 2).toString() } }
        val reopen = server.received("/messenger/message/list").drop(asked).map { it["msg_no"] to it["recent"] }
        assertTrue(reopen.toString(), reopen.contains((mine.msgNo + 2).toString() to "1"))
    }

    @Test
    fun roomMenuBookmarksBlocksAndHidesATapOpensTheTextALinkTheBrowser() {
        val room = follow(messenger("""{"hiring_spec_seq":"500"}"""))
        room.click("node/-1") // the menu icon
        room.click("북마크 하기")
        room.until { chat.room(1).bookmarked.isNotEmpty() }
        assertEquals(setOf("1001"), chat.room(1).bookmarked)
        room.click("node/-1")
        room.click("차단하기")
        // The same label first opens the confirmation dialog, and a second tap confirms it.
        assertTrue(room.shown().contains("김담당님을 차단하시겠습니까?"))
        room.click("차단하기")
        room.until { chat.room(1).blocking.isNotEmpty() }
        assertEquals(setOf("1001"), chat.room(1).blocking)
        assertTrue(room.texts().containsAll(listOf("상대방을 차단하였습니다.", "현재 차단상태입니다.")))

        room.click("안녕하세요, 제안드립니다.")
        val full = started(room)
        assertEquals(FullTextActivity::class.java.name, full.component!!.className)
        assertEquals("안녕하세요, 제안드립니다.", full.getStringExtra("chttMsgCnnt"))
        // A message that contains a URL offers an open action, which starts a VIEW intent for
        // exactly that URL.
        room.click("공고는 https://www.example.com/jobs/1 에서 보세요")
        room.click("열기")
        val browser = started(room)
        assertEquals(Intent.ACTION_VIEW to "https://www.example.com/jobs/1", browser.action to browser.dataString)

        room.click("node/-1")
        room.click("방 숨기기")
        // After hiding, the server lists the member in hidden and the room finishes.
        room.click("확인")
        room.until { chat.room(1).hidden.isNotEmpty() }
        assertEquals(setOf("1001"), chat.room(1).hidden)
        assertTrue(room.isFinishing)
    }

    @Test
    fun theSocketRetriesTwiceThenOffersToTryAgain() {
        // With the socket down, three connection attempts, the first plus two retries, must come
        // before the retry offer.
        data.down = true
        val before = server.received("/ws-couple/websocket").size
        val home = messenger { it.texts().contains("다시 시도") }
        assertEquals(3, server.received("/ws-couple/websocket").size - before)
        assertTrue(home.texts().containsAll(listOf("연결이 끊겼습니다. 네트워크 확인 후 다시 접속해주세요.", "다시 시도")))
        data.down = false
        home.click("다시 시도")
        Device.run(2000, home)
        home.until { chat.subscriptions().isNotEmpty() }
        // After the retry only the user channel is subscribed.
        assertEquals(listOf("/sub/user/1001"), chat.subscriptions())
    }

    @Test
    fun aMessageOfAnUnknownKindIsDroppedAndTheRoomGoesOn() {
        val room = follow(messenger("""{"hiring_spec_seq":"500"}"""))
        // A frame of an unknown kind must not stop the messages that follow from showing.
        chat.frame(1, """{"msgKind":"TYPING","roomNo":1,"memNo":2001}""")
        chat.say(1, "2001", "다음 메시지")
        Device.run(2000, room)
        assertTrue(room.texts().contains("다음 메시지"))
    }

    @Test
    fun whenTheListIsRefusedTheErrorDialogRetriesOrCloses() {
        // The room list is refused, so the error dialog offers a refresh.
        data.error = "잠시 후 다시 시도해 주세요."
        val home = messenger { it.shown().contains("새로고침 하기") }
        assertTrue(home.shown().contains("새로고침 하기"))
        data.error = null
        home.click("새로고침 하기")
        assertFalse(home.shown().contains("새로고침 하기"))
        assertEquals(listOf("(주)샘플테크", "(주)예시식당"), rooms(home))
        // With the error set again, switching to the all and bookmark tabs fails. The close button
        // must then finish the messenger.
        data.error = "잠시 후 다시 시도해 주세요."
        home.click("전체 메시지")
        home.click("북마크 메시지")
        home.click("닫기")
        assertTrue(home.isFinishing)
    }

    @Test
    fun aFailedFirstLoadLeavesTheRoomDisconnected() {
        // The first message list fails, so the room shows the disconnected notice and never
        // subscribes to its room channel.
        server.fail("/messenger/message/list", true)
        val room = follow(messenger("""{"hiring_spec_seq":"500"}"""))
        assertTrue(room.texts().contains("연결이 끊겼습니다."))
        assertFalse(chat.subscriptions().contains("/sub/chat/room/1"))
    }
}
