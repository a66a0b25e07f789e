/*
 * Places each of the four home-screen widgets through Device.widget and drives them against the
 * StubServer's postings, chat rooms, failing paths and maintenance notice. Each test first sets
 * server.state and the sign-in preferences; place() then builds the host activity and waits 1.5 s
 * for the widget's data, and each tap waits the same. Results are read as the visible text on
 * screen and as the MainActivity intents that taps start. reset() clears postings, rooms, resume
 * statuses, failing and garbled paths and the maintenance notice after each test, so no state
 * carries over to the next.
 */
package kr.co.talrera.brandapp.ui.widget

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.host.server.WidgetApi
import kr.co.talrera.brandapp.libraries.framework.extensions.refreshMessengerWidget
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.LocalDate

/** The four home-screen widgets placed as a home screen places them, against the stand-in's postings and rooms. */
@RunWith(AppRunner::class)
class WidgetsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start()
    /**
     * Postings are dated relative to today, so the calendar's current day has them whenever the
     * test runs.
     */
    private val today = LocalDate.now()

    @After
    fun reset() {
        server.set("""{"postings":[],"rooms":[],"resumeOpenStatus":{},"failing":[],"garbled":[]}""").maintenance(null)
    }

    /**
     * Builds a posting open from open to close, with an optional notify date; company and title
     * are made from idx, so idx "1" gives 회사1 and 공고1.
     */
    private fun posting(idx: String, open: LocalDate, close: LocalDate, notify: LocalDate? = null) = WidgetApi.Posting().apply {
        this.idx = idx; company = "회사$idx"; title = "공고$idx"; this.open = "$open"; this.close = "$close"; this.notify = notify?.toString()
    }

    private fun room(no: Long, company: String, sent: String) = WidgetApi.Room().apply {
        roomNo = no; member = "tester"; this.company = company; profileName = "담당자"; lastMessage = "$company 메시지"; lastSender = "담당자"; lastSendDate = sent
    }

    /** Signed in as the web login leaves the app (its member's access token, type and login flag). */
    private fun signIn(gb: String) {
        // Reuses the tester member when the server has one and adds it otherwise; its type is
        // overwritten with gb so a test can switch between "p" and "c".
        val m = server.member("tester") ?: server.addMember("tester", "테스터", gb)
        m.gb = gb
        m.accessToken = "token-tester"
        app.prefDefault.accessToken = m.accessToken
        app.prefDefault.userType = gb
        app.prefDefault.login = true
    }

    /** Placed at the size given, else the whole screen: room for the rows in the tests' (legacy) text metrics. */
    private fun place(widget: String): Activity = Device.widget(if ('=' in widget) widget else "$widget=360x600").get().also { Device.run(1500, it) }

    private fun tap(home: Activity, what: String) {
        assertTrue(what, Device.click(Device.window(home), what))
        Device.run(1500, home)
    }

    /**
     * Collects the text of each visible TextView depth-first and skips a whole subtree whose root
     * is not VISIBLE; the messenger test's newest-first check relies on this order.
     */
    private fun texts(v: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return into
        if (v is TextView && v.text.isNotEmpty()) into.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
        return into
    }

    private fun texts(home: Activity) = texts(home.window.decorView)

    /**
     * isShown is false when the view or any of its ancestors is hidden; the !! fails when the id
     * is not found.
     */
    private fun visible(home: Activity, id: String) = Device.find(home.window.decorView, "id/$id")!!.isShown

    /** The activity the last tap started, with its extras. */
    private fun started(): Intent = shadowOf(app).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }

    @Test
    fun calendarShowsTheDaysPostingsAndOpensThemInTheApp() {
        // Posting 1 opens today; posting 2 closes today and has a notice tomorrow, which puts a
        // dot on the next-day arrow.
        server.state.postings = mutableListOf(posting("1", today, today.plusDays(3)), posting("2", today.minusDays(5), today, today.plusDays(1)))
        val home = place("calendar")
        // The header shows the year and a zero-padded month, so month 3 reads as 03.
        assertTrue(texts(home).containsAll(listOf("${today.year}.%02d".format(today.monthValue), "${today.dayOfMonth}", "회사1", "공고1", "회사2")))
        assertTrue(visible(home, "widget_next_day_dot") && !visible(home, "widget_prev_day_dot")) // tomorrow's announcement

        tap(home, "id/widget_next_day")
        assertEquals("${today.plusDays(1).dayOfMonth}", (Device.find(home.window.decorView, "id/widget_today_date") as TextView).text)
        // On tomorrow only posting 2 is listed, by its notice date.
        assertTrue("회사2" in texts(home) && "회사1" !in texts(home))
        tap(home, "id/widget_layout_notifcenter") // back to today
        tap(home, "id/widget_list_item")
        // A list item opens the recruit action with a URL that ends in the posting's rec_idx.
        started().let { assertEquals("recruit", it.getStringExtra("action")); assertTrue(it.getStringExtra("url")!!.endsWith("/job-search/view?rec_idx=1&")) }
        tap(home, "id/widget_go_app")
        assertEquals(app.prefDefault.URL_MOBILE_MAIN + "/calendar?cal_dt=$today", started().getStringExtra("url"))
    }

    @Test
    fun recommendationsNeedAPersonsLoginAndOpenPostingsMoreAndTheNotice() {
        // Posting 2 opens only tomorrow, so today's recommendations hold posting 1 alone.
        server.state.postings = mutableListOf(posting("1", today, today.plusDays(3)), posting("2", today.plusDays(1), today.plusDays(3)))
        signIn("c")
        val home = place("recommend")
        // A company member sees the login-needed layer instead of the list.
        assertTrue(visible(home, "widget_layer_login_needed") && !visible(home, "widget_listView"))

        signIn("p")
        // After switching to a person member, the list shows only after a refresh; its header
        // counts the one posting.
        tap(home, "id/widget_btn_refresh")
        assertTrue(texts(home).containsAll(listOf("회사1", "공고1", "테스터님께 맞는 공고 1건")) && "회사2" !in texts(home))
        tap(home, "text/회사1")
        assertEquals("recommend_recruit" to app.prefDefault.URL_MOBILE_MAIN + "/job-search/view?rec_idx=1", started().let { it.getStringExtra("action") to it.getStringExtra("url") })
        tap(home, "id/widget_layer_recommend_more")
        assertEquals("recommend_more", started().getStringExtra("action"))
        tap(home, "id/widget_layer_notice")
        assertEquals("recommend_noti", started().getStringExtra("action"))
    }

    @Test
    fun quickLinkFollowsItsSizeAndStopsACompanyMemberAtPersonalMenus() {
        val home = place("quick=250x110") // its info's size
        tap(home, "id/widget_btn_scrap")
        val scrap = started()
        assertEquals("quick_scrap" to app.prefDefault.URL_MOBILE_MAIN + "/scrap-job/list?rf=widgetQ", scrap.getStringExtra("action") to scrap.getStringExtra("url"))

        // Re-placing the same widget at 40 high shrinks it, and the scrap label is no longer
        // shown.
        Device.widget("quick=250x40")
        Device.run(1500, home)
        assertFalse("스크랩" in texts(home))
        tap(home, "id/widget_search_layout")
        assertEquals(app.prefDefault.URL_MOBILE_MAIN + "/search", started().getStringExtra("url"))

        signIn("c")
        // A company member who opens the scrap intent in MainActivity gets the alert asking for a
        // personal member login.
        val main = Robolectric.buildActivity(MainActivity::class.java, scrap).setup().get()
        Device.run(1500, main)
        assertEquals("개인회원으로 로그인 해주세요.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun messengerShowsRoomsNewestFirstOnlyToASignedInPerson() {
        val home = place("messenger")
        // Signed out, the messenger shows its login prompt, and the tap opens MainActivity with
        // the widgetM_login action.
        assertTrue("인사담당자와 실시간 메시지로 직접 대화하시려면\n지금 로그인 해주세요." in texts(home))
        tap(home, "id/widget_layer_recommend_more")
        assertEquals("widgetM_login", started().getStringExtra("action"))

        signIn("p")
        tap(home, "id/widget_btn_refresh")
        // Signed in with no rooms, the widget offers the resume update link.
        assertEquals("이력서 업데이트하러 가기", (Device.find(home.window.decorView, "id/widget_tv_job_desc_more") as TextView).text)
        server.state.rooms = mutableListOf(room(1, "가회사", "$today 09:00:00"), room(2, "나회사", "$today 10:30:00"))
        // A resume status for tester makes the status layer show.
        server.state.resumeOpenStatus["tester"] = 3
        app.refreshMessengerWidget() // as a chat room's new messages do
        Device.run(1500, home)
        val texts = texts(home)
        // The room sent at 10:30 must come before the one sent at 09:00.
        assertTrue(texts.indexOf("나회사") in 0 until texts.indexOf("가회사"))
        assertTrue("채팅방 더보기" in texts && visible(home, "layerStatus"))
        tap(home, "text/가회사")
        assertEquals("widgetM_chat" to 1L, started().let { it.getStringExtra("action") to it.getLongExtra("chtt_room_no", -1) })
    }

    @Test
    fun aRequestFailingWithTheServiceUpIsANetworkFailureUntilReconnected() {
        // While the path fails with the service up, the widget shows the network-failure layer and
        // its reconnect button.
        server.fail("/data/recommend-list", true)
        val home = place("recommend")
        assertTrue(texts(home).containsAll(listOf("일시적 오류입니다.", "네트워크 상태를 확인해주세요.", "연결 재시도")))

        server.fail("/data/recommend-list", false).state.postings = mutableListOf(posting("1", today, today))
        // Once the path works again, reconnecting loads the postings and hides the failure layer.
        tap(home, "id/widget_network_reconnect")
        assertTrue("회사1" in texts(home) && !visible(home, "widget_layer_network_failure"))
    }

    @Test
    fun theServiceDownShowsItsCheckAndStoresItsMessage() {
        signIn("p")
        // During maintenance the widget shows the maintenance notice and stores its message in the
        // preferences.
        server.maintenance("12/15 02:00~06:00 정기 점검")
        val home = place("messenger")
        assertTrue(texts(home).containsAll(listOf("더 나은 서비스를 위해 점검 중입니다.", "이용에 불편을 드려 죄송합니다.")))
        assertEquals("12/15 02:00~06:00 정기 점검", app.prefDefault.serverCheckMessage)
    }

    @Test
    fun theServiceDownShowsItsCheckOnTheCalendarToo() {
        server.maintenance("12/15 02:00~06:00 정기 점검")
        assertTrue("12/15 02:00~06:00 정기 점검" in texts(place("calendar")))
    }

    @Test
    fun aCalendarBodyThatDoesNotParseKeepsTheDaysTheWidgetHad() {
        server.state.postings = mutableListOf(posting("1", today, today.plusDays(3)))
        val home = place("calendar")
        tap(home, "id/widget_layout_notifcenter")
        assertTrue("회사1" in texts(home))

        // From here the calendar path answers with a body that does not parse.
        server.state.garbled.add("/data/open-calendar")
        tap(home, "id/widget_today") // refresh
        // Waits up to 5 s until the refresh's request has reached the server.
        for (i in 0 until 100) if (server.received("/data/open-calendar").size < 3) Device.run(50, home)
        assertTrue(server.received("/data/open-calendar").size >= 3)
        // The garbled answer leaves the earlier days on screen and shows no network failure.
        assertTrue("회사1" in texts(home) && !visible(home, "widget_network_failure"))
    }
}
