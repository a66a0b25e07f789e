/*
 * Opens the messenger's profile, company profile, schedule, search and report screens in
 * Robolectric against a stub server. The shared Device helpers drive taps and typing, and each
 * test checks both the screen text and what the stub server recorded or now holds. Each test
 * instance starts the stub server and builds its fixture in field order: a member, a company
 * member, and one room. Building the room also replaces the server's messenger data, so every test
 * starts with that single room. Screens are opened through open, which runs the looper for three
 * seconds so that the first loads can answer.
 */
package kr.co.talrera.brandapp.feature.messenger

import android.app.Activity
import android.content.Intent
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
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyIntroduceDetailActivity
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.MessengerApi
import kr.co.talrera.brandapp.host.server.MessengerProfileApi
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.KeywordModel
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The messenger's other screens: own profile, company profile and schedule, search, reporting a message. */
@RunWith(AppRunner::class)
class MessengerProfileTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    init { // RxAndroid keeps its main-thread Handler statically; each test's looper gets its own
        // Gives observeOn(mainThread) a handler on the current main looper, which is the looper
        // that Device.run advances in this test.
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
    }
    /**
     * JUnit builds one instance per test method, so every test gets its own started stub server.
     */
    private val server = StubServer.start()
    private val api = server.part(MessengerApi::class.java)
    /**
     * Uses the first member the server already has, if any. Otherwise it adds a personal member,
     * "p".
     */
    private val me = server.members().values.firstOrNull() ?: server.addMember("tester", "테스터", "p")
    /**
     * The company member, "c", is the room's partner, and its profile is the one the company
     * profile screen shows.
     */
    private val hr = server.addMember("hr", "인사담당", "c")
    private val room = MessengerApi.Room().apply {
        // Replacing the messenger data before the room is added leaves this room as the only one.
        server.state.messenger = MessengerApi.Data()
        roomNo = 77; member = me.memIdx; partner = hr.memIdx; company = "누리기업"; hispTitle = "안드로이드 개발자"
        server.state.messenger.rooms.add(this)
    }

    /**
     * Each pair becomes an Intent extra. setup runs create, start and resume, and then 3000 ms of
     * looper time let the first request answer.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, java.io.Serializable>): T {
        val intent = Intent(app, type).apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(type, intent).setup().get().also { Device.run(3000, it) }
    }

    /**
     * Collects the shown strings. A Compose root gives its semantics Text lists plus any
     * EditableText, a TextView gives its text, and other groups are walked child by child. The
     * Compose root is matched before the ViewGroup branch, so its child views are not read again.
     */
    private fun texts(v: View): List<String> = when {
        v is ViewRootForTest -> Device.nodes(v.semanticsOwner.rootSemanticsNode, ArrayList())
            .flatMap { n -> (Device.property(n, "Text") as? List<*>).orEmpty().map { it.toString() } + listOfNotNull(Device.property(n, "EditableText")?.toString()) }
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches by substring, so a longer text that contains the searched text also counts.
     */
    private fun shows(a: Activity, text: String) = texts(Device.window(a)).any { it.contains(text) }

    /**
     * Saves a new introduction with valid chat hours. Then a start hour later than the end hour
     * must block the save.
     */
    @Test
    fun ownProfileSavesAndChecksChatHours() {
        server.state.messenger.profiles[me.memIdx] = mutableMapOf("chtt_psbl_str_time" to "10", "chtt_psbl_end_time" to "17", "intd_cnnt" to "안녕하세요")
        val a = open(ProfileActivity::class.java)
        assertTrue(shows(a, "안녕하세요"))
        assertTrue(Device.type(a.window.decorView, "field/1", "반갑습니다"))
        Device.run(300, a)
        assertTrue(Device.click(a.window.decorView, "수정하기"))
        Device.run(1500, a)
        assertTrue(shows(a, "변경사항이 저장되었습니다."))
        // The typed introduction is stored, and the untouched hours go back as loaded: "10" stays
        // the start.
        assertEquals("반갑습니다", server.state.messenger.profiles[me.memIdx]!!["intd_cnnt"])
        assertEquals("10", server.state.messenger.profiles[me.memIdx]!!["chtt_psbl_str_time"])

        // a start hour not before the end hour is refused, nothing sent
        server.state.messenger.profiles[me.memIdx] = mutableMapOf("chtt_psbl_str_time" to "18", "chtt_psbl_end_time" to "9")
        val b = open(ProfileActivity::class.java)
        Device.type(b.window.decorView, "field/1", "새 소개")
        Device.run(300, b)
        Device.click(b.window.decorView, "수정하기")
        Device.run(1000, b)
        assertTrue(shows(b, "시간을 다시 확인해주세요."))
        // The count stays at 1. The only save recorded is the one from the first screen.
        assertEquals(1, server.received("/messenger/profile/save").size)
    }

    @Test
    fun failingLoadShowsErrorDialogThatCloses() {
        // Setting error makes the stub refuse the profile load. The close button of the error
        // dialog must then finish the screen.
        server.state.messenger.error = "서버 점검 중"
        val a = open(ProfileActivity::class.java)
        assertTrue(Device.click(Device.window(a), "닫기"))
        Device.run(300, a)
        assertTrue(a.isFinishing)
    }

    @Test
    fun companyProfileBlocksAndOpensSchedule() {
        // An interview suggestion with res seq 55, which the schedule row opened at the end of
        // this test must carry into its link.
        room.suggests.add(mutableMapOf("action" to "interview", "hiring_spec_res_r_seq" to 55, "hiring_spec_seq" to 9))
        // api.view builds the room as the server would send it. The JSON round trip turns it into
        // the app's Room model for the extra.
        val info = server.gson().fromJson(server.gson().toJson(api.view(room, me.memIdx)), Room::class.java)
        // Two characters repeated 101 times give 202, just past the 200 limit.
        val intro = "소개".repeat(101) // past 200 characters the text opens the whole introduction
        server.state.messenger.profiles[hr.memIdx] = mutableMapOf("intd_cnnt" to intro, "csn" to "1234")
        val a = open(CompanyProfileActivity::class.java, "roomInfo" to info)
        assertTrue(shows(a, "인사담당"))
        assertTrue(Device.click(a.window.decorView, intro))
        Device.run(300, a)
        // Robolectric only records the started intent, so the detail screen is built from
        // nextStartedActivity here.
        val whole = Robolectric.buildActivity(CompanyIntroduceDetailActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        assertEquals(intro, (Device.find(whole.window.decorView, "id/tvIntroduce") as TextView).text.toString())
        assertTrue(Device.click(a.window.decorView, "누리기업")) // the company's row: its page
        Device.run(300, a)
        // The csn "1234" from the company profile ends the company page URL.
        assertTrue(shadowOf(a).nextStartedActivity.getStringExtra("url")!!.endsWith("/job-search/company-info-view?csn=1234"))
        assertTrue(Device.click(a.window.decorView, "차단하기"))
        Device.run(300, a)
        // This second tap targets the confirmation in the dialog window, not the screen's own
        // button.
        assertTrue(Device.click(Device.window(a), "text/차단하기"))
        Device.run(1000, a)
        // The server now lists me in blocking, and the screen's button offers unblocking.
        assertTrue(room.blocking.contains(me.memIdx))
        assertTrue(shows(a, "차단해제"))

        // the arrow beside "일정" (an icon without a word) opens the whole history
        val nodes = Device.nodes((Device.find(a.window.decorView, "class/AndroidComposeView") as ViewRootForTest).semanticsOwner.rootSemanticsNode, ArrayList())
        // Starts from the node whose Text is exactly the schedule heading and takes the first
        // clickable node after it in tree order.
        val arrow = nodes.drop(nodes.indexOfFirst { (Device.property(it, "Text") as? List<*>)?.map { t -> t.toString() } == listOf("일정") }).first { Device.property(it, "OnClick") != null }
        (Device.property(arrow, "OnClick") as AccessibilityAction<() -> Boolean>).action!!()
        Device.run(300, a)
        val started = shadowOf(a).nextStartedActivity
        assertEquals(ScheduleActivity::class.java.name, started.component!!.className)
        val s = Robolectric.buildActivity(ScheduleActivity::class.java, started).setup().get()
        Device.run(500, s)
        val list = Device.find(s.window.decorView, "id/productListView") as ViewGroup
        // The only row is the interview suggestion added above, so its link carries
        // hiringSpecResRSeq=55.
        assertTrue(Device.click(list.getChildAt(0), "id/itemContainer"))
        Device.run(300, s)
        assertTrue(shadowOf(s).nextStartedActivity.getStringExtra("url")!!.contains("/member/suggest/interview-view?hiringSpecResRSeq=55"))
    }

    @Test
    fun backFromCompanyProfileReloadsTheRoomsBlockState() {
        // Stores me as the preference member number before the chat room opens.
        app.getPrefDefault().memIdx = me.memIdx
        val r = open(ChatRoomActivity::class.java, "roomInfo" to server.gson().fromJson(server.gson().toJson(api.view(room, me.memIdx)), Room::class.java))
        assertTrue(Device.click(r.window.decorView, "누리기업")) // the title
        Device.run(300, r)
        val profile = shadowOf(r).nextStartedActivity
        assertEquals(CompanyProfileActivity::class.java.name, profile.component!!.className)
        room.blocking.add(me.memIdx) // blocked there (companyProfileBlocksAndOpensSchedule); the room hears nothing of it
        // A cancelled result with no data is enough for the room to reload, and that reload is how
        // the block made on the server shows up.
        shadowOf(r).receiveResult(profile, Activity.RESULT_CANCELED, null)
        Device.run(1500, r)
        assertTrue(shows(r, "현재 차단상태입니다."))
    }

    @Test
    fun searchFiltersKeepsTenKeywordsReusesAndDeletesThemAndOpensARoom() {
        val prefs = app.getPrefDefault()
        // Ten saved keywords. A new search drops the oldest, k1, and appends the new keyword last,
        // which gives the list checked below.
        prefs.saveKeywordListData((1..10).map { KeywordModel().addKeyWord("k$it") })
        val a = open(SearchActivity::class.java)
        val root = a.window.decorView
        Device.type(root, "id/editTextSearchKeyword", "안드로이드")
        Device.click(root, "id/btnSearchIcon")
        Device.run(1500, a)
        // The single room whose job title contains the keyword counts as one career result, and no
        // company matches.
        assertEquals("1", (Device.find(root, "id/tvCareerListCount") as TextView).text.toString())
        assertEquals("0", (Device.find(root, "id/tvCompanyListCount") as TextView).text.toString())
        assertEquals((2..10).map { "k$it" } + "안드로이드", prefs.keywordListData.map { it.keyword })
        // the filter menu: company (none found), position, all (searched again)
        for ((item, layer) in listOf("기업" to "layerNoData", "포지션" to "layerCareerRecyclerView", "전체" to "layerTotalTab")) {
            Device.click(root, "id/btnCategory")
            Device.run(300, a)
            assertTrue(Device.click(Device.window(a), item)) // appcompat's PopupMenu: a popup window
            Device.run(1000, a)
            assertEquals(listOf(layer), listOf("layerTotalTab", "layerCareerRecyclerView", "layerCompanyRecyclerView", "layerNoData").filter { Device.find(root, "id/$it")!!.isShown })
        }
        Device.click(root, "id/btnCancel")
        Device.run(300, a)
        val keywords = Device.find(root, "id/keywordRecyclerView") as ViewGroup
        // The first chip's button deletes k2, the oldest left after the search, so the list now
        // starts at k3.
        assertTrue(Device.click(keywords.getChildAt(0), "class/AppCompatImageButton"))
        Device.run(300, a)
        assertEquals("k3", prefs.keywordListData.first().keyword)
        // Counts the room list requests made so far, so that the new request can be told apart
        // from the earlier ones.
        val asked = server.received("/messenger/room/list").size
        assertTrue(Device.click(keywords, "text/안드로이드"))
        Device.run(1500, a)
        // Polls at most 100 times for 50 ms each, five seconds in all, until a new room list
        // request arrives.
        for (i in 0 until 100) if (server.received("/messenger/room/list").size == asked) Device.run(50, a)
        assertEquals("안드로이드", server.received("/messenger/room/list").drop(asked).first()["search"])
        val rows = Device.find(root, "id/layerCareerContent") as ViewGroup
        // The first result row opens the chat room for that room.
        assertTrue(rows.getChildAt(0).performClick())
        Device.run(300, a)
        assertTrue(shadowOf(a).nextStartedActivity.component!!.className.endsWith("ChatRoomActivity"))
    }

    @Test
    fun searchShowsARoomWhoseAutomatedLastMessageHasNoText() {
        // The last message of the room is an interview notice with no msg text.
        server.state.messenger.messages.add(MessengerApi.Message().apply { roomNo = room.roomNo; memNo = hr.memIdx; type = "interview" })
        val a = open(SearchActivity::class.java)
        val root = a.window.decorView
        Device.type(root, "id/editTextSearchKeyword", "안드로이드")
        Device.click(root, "id/btnSearchIcon")
        Device.run(1500, a)
        assertEquals("1", (Device.find(root, "id/tvCareerListCount") as TextView).text.toString())
        // The room is still listed, under its company name, even though its last message has no
        // text.
        assertTrue(shows(a, "누리기업"))
    }

    @Test
    fun reportNeedsReasonAndClosesOnSuccess() {
        api.say(room.roomNo, hr.memIdx, "광고입니다")
        // Only the message number is needed to report the message.
        val msg = GetMessageResponse.Data.Message(chttMsgNo = api.messages(room.roomNo).last().msgNo)
        app.getPrefDefault().memIdx = me.memIdx
        val a = open(DeclareActivity::class.java, "message" to msg)
        val root = a.window.decorView
        // Reporting with no option chosen opens a dialog, which must be confirmed before going on.
        assertTrue(Device.click(root, "신고하기"))
        Device.run(300, a)
        assertTrue(shows(a, "옵션을 선택해주세요."))
        Device.click(Device.window(a), "확인")
        Device.run(300, a)
        Device.click(root, "다른 신고 사유 작성하기")
        // Choosing the free-text reason and leaving it empty brings a toast instead of a dialog.
        Device.click(root, "신고하기")
        Device.run(300, a)
        assertEquals("신고 사유를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        // Picks a reason, submits it, and waits a second for the server's answer.
        fun send(d: Activity, reason: String) {
            Device.click(d.window.decorView, reason)
            Device.run(300, d)
            Device.click(d.window.decorView, "신고하기")
            Device.run(1000, d)
        }
        send(a, "도배, 스팸")
        assertEquals("신고가 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)

        // Reporting the same message a second time is refused by the server.
        val again = open(DeclareActivity::class.java, "message" to msg)
        send(again, "욕설, 비방, 차별, 혐오")
        assertEquals("이미 신고한 메시지입니다.", ShadowToast.getTextOfLatestToast())
        // 108 is reported on the site's page
        send(again, "불법 촬영물 등 유통 신고")
        // This reason opens a web page for the message number instead of reporting inside the app.
        assertTrue(shadowOf(again).nextStartedActivity.getStringExtra("url")!!.endsWith("illegal-photograph?msg_no=${msg.chttMsgNo}"))
        // past the reports a room allows
        server.part(MessengerProfileApi::class.java).maxDeclares = 1
        api.say(room.roomNo, hr.memIdx, "또 광고입니다")
        send(open(DeclareActivity::class.java, "message" to GetMessageResponse.Data.Message(chttMsgNo = api.messages(room.roomNo).last().msgNo)), "도배, 스팸")
        assertEquals("신고 횟수를 초과하였습니다. 대화하고 싶지 않다면 차단해주세요.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEmptyScheduleStillGoesBack() {
        // An empty suggests list must still leave the back button working.
        val s = open(ScheduleActivity::class.java, "suggests" to ArrayList<Any>())
        assertTrue(Device.click(s.window.decorView, "id/backButton"))
        Device.run(300, s)
        assertTrue(s.isFinishing)
    }
}
