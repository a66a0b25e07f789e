package kr.co.talrera.brandapp.feature.messenger

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.feature.messenger.ui.profile.CompanyProfileActivity
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileActivity
import kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity
import kr.co.talrera.brandapp.feature.messenger.ui.search.SearchActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.MessengerApi
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.ui.messenger.chatroom.declare.DeclareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/** The messenger's other screens: own profile, company profile and schedule, search, reporting a message. */
@RunWith(AppRunner::class)
class MessengerProfileTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start()
    private val api = server.part(MessengerApi::class.java)
    private val me = server.members().values.firstOrNull() ?: server.addMember("tester", "테스터", "p")
    private val hr = server.addMember("hr", "인사담당", "c")
    private val room = MessengerApi.Room().apply {
        server.state.messenger = MessengerApi.Data()
        roomNo = 77; member = me.memIdx; partner = hr.memIdx; company = "누리기업"; hispTitle = "안드로이드 개발자"
        server.state.messenger.rooms.add(this)
    }

    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, java.io.Serializable>): T {
        val intent = Intent(app, type).apply { extras.forEach { putExtra(it.first, it.second) } }
        run(50, null)
        return Robolectric.buildActivity(type, intent).setup().get().also { run(3000, it) }
    }

    /**
     * Device.run; Compose's main dispatcher (one a JVM) still counts on the frame and message that the last test's
     * looper dropped, so it is told that none is scheduled.
     */
    private fun run(ms: Long, a: Activity?) {
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        if (a == null) for (f in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) ReflectionHelpers.setField(ui, f, false)
        if (a == null) ReflectionHelpers.setField(ui.choreographer, "mFrameScheduled", false)
        Device.run(ms, a)
    }

    private fun texts(v: View): List<String> = when {
        v is ViewRootForTest -> Device.nodes(v.semanticsOwner.rootSemanticsNode, ArrayList())
            .flatMap { n -> (Device.property(n, "Text") as? List<*>).orEmpty().map { it.toString() } + listOfNotNull(Device.property(n, "EditableText")?.toString()) }
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(a: Activity, text: String) = texts(Device.window(a)).any { it.contains(text) }

    @Test
    fun ownProfileSavesAndChecksChatHours() {
        server.state.messenger.profiles[me.memIdx] = mutableMapOf("chtt_psbl_str_time" to "10", "chtt_psbl_end_time" to "17", "intd_cnnt" to "안녕하세요")
        val a = open(ProfileActivity::class.java)
        assertTrue(shows(a, "안녕하세요"))
        assertTrue(Device.type(a.window.decorView, "field/1", "반갑습니다"))
        run(300, a)
        assertTrue(Device.click(a.window.decorView, "수정하기"))
        run(1500, a)
        assertTrue(shows(a, "변경사항이 저장되었습니다."))
        assertEquals("반갑습니다", server.state.messenger.profiles[me.memIdx]!!["intd_cnnt"])
        assertEquals("10", server.state.messenger.profiles[me.memIdx]!!["chtt_psbl_str_time"])

        // a start hour not before the end hour is refused, nothing sent
        server.state.messenger.profiles[me.memIdx] = mutableMapOf("chtt_psbl_str_time" to "18", "chtt_psbl_end_time" to "9")
        val b = open(ProfileActivity::class.java)
        Device.type(b.window.decorView, "field/1", "새 소개")
        run(300, b)
        Device.click(b.window.decorView, "수정하기")
        run(1000, b)
        assertTrue(shows(b, "시간을 다시 확인해주세요."))
        assertEquals(1, server.received("/messenger/profile/save").size)
    }

    @Test
    fun failingLoadShowsErrorDialogThatCloses() {
        server.state.messenger.error = "서버 점검 중"
        val a = open(ProfileActivity::class.java)
        assertTrue(Device.click(Device.window(a), "닫기"))
        run(300, a)
        assertTrue(a.isFinishing)
    }

    @Test
    fun companyProfileBlocksAndOpensSchedule() {
        room.suggests.add(mutableMapOf("action" to "interview", "hiring_spec_res_r_seq" to 55, "hiring_spec_seq" to 9))
        val info = server.gson().fromJson(server.gson().toJson(api.view(room, me.memIdx)), Room::class.java)
        val a = open(CompanyProfileActivity::class.java, "roomInfo" to info)
        assertTrue(shows(a, "인사담당"))
        assertTrue(Device.click(a.window.decorView, "차단하기"))
        run(300, a)
        assertTrue(Device.click(Device.window(a), "text/차단하기"))
        run(1000, a)
        assertTrue(room.blocking.contains(me.memIdx))
        assertTrue(shows(a, "차단해제"))

        // the arrow beside "일정" (an icon without a word) opens the whole history
        val nodes = Device.nodes((Device.find(a.window.decorView, "class/AndroidComposeView") as ViewRootForTest).semanticsOwner.rootSemanticsNode, ArrayList())
        val arrow = nodes.drop(nodes.indexOfFirst { (Device.property(it, "Text") as? List<*>)?.map { t -> t.toString() } == listOf("일정") }).first { Device.property(it, "OnClick") != null }
        (Device.property(arrow, "OnClick") as AccessibilityAction<() -> Boolean>).action!!()
        run(300, a)
        val started = shadowOf(a).nextStartedActivity
        assertEquals(ScheduleActivity::class.java.name, started.component!!.className)
        val s = Robolectric.buildActivity(ScheduleActivity::class.java, started).setup().get()
        run(500, s)
        val list = Device.find(s.window.decorView, "id/productListView") as ViewGroup
        assertTrue(Device.click(list.getChildAt(0), "id/itemContainer"))
        run(300, s)
        assertTrue(shadowOf(s).nextStartedActivity.getStringExtra("url")!!.contains("/member/suggest/interview-view?hiringSpecResRSeq=55"))
    }

    @Test
    fun searchFindsRoomsByTitleAndOpensOne() {
        val a = open(SearchActivity::class.java)
        Device.type(a.window.decorView, "id/editTextSearchKeyword", "안드로이드")
        Device.click(a.window.decorView, "id/btnSearchIcon")
        run(1500, a)
        assertEquals("1", (Device.find(a.window.decorView, "id/tvCareerListCount") as TextView).text.toString())
        assertEquals("0", (Device.find(a.window.decorView, "id/tvCompanyListCount") as TextView).text.toString())
        assertEquals(listOf("안드로이드"), app.getPrefDefault().keywordListData.map { it.keyword })
        val rows = Device.find(a.window.decorView, "id/layerCareerContent") as ViewGroup
        assertTrue(rows.getChildAt(0).performClick())
        run(300, a)
        assertTrue(shadowOf(a).nextStartedActivity.component!!.className.endsWith("ChatRoomActivity"))
    }

    @Test
    fun reportNeedsReasonAndClosesOnSuccess() {
        api.say(room.roomNo, hr.memIdx, "광고입니다")
        val msg = GetMessageResponse.Data.Message(chttMsgNo = api.messages(room.roomNo).last().msgNo)
        app.getPrefDefault().memIdx = me.memIdx
        val a = open(DeclareActivity::class.java, "message" to msg)
        val root = a.window.decorView
        assertTrue(Device.click(root, "신고하기"))
        run(300, a)
        assertTrue(shows(a, "옵션을 선택해주세요."))
        Device.click(Device.window(a), "확인")
        run(300, a)
        Device.click(root, "다른 신고 사유 작성하기")
        Device.click(root, "신고하기")
        run(300, a)
        assertEquals("신고 사유를 입력해주세요.", ShadowToast.getTextOfLatestToast())
        Device.click(root, "도배, 스팸")
        run(300, a)
        Device.click(root, "신고하기")
        run(1000, a)
        assertEquals("신고가 완료되었습니다.", ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)

        val again = open(DeclareActivity::class.java, "message" to msg)
        Device.click(again.window.decorView, "욕설, 비방, 차별, 혐오")
        run(300, again)
        Device.click(again.window.decorView, "신고하기")
        run(1000, again)
        assertEquals("이미 신고한 메시지입니다.", ShadowToast.getTextOfLatestToast())
        // 108 is reported on the site's page
        Device.click(again.window.decorView, "불법 촬영물 등 유통 신고")
        run(300, again)
        Device.click(again.window.decorView, "신고하기")
        run(300, again)
        assertTrue(shadowOf(again).nextStartedActivity.getStringExtra("url")!!.endsWith("illegal-photograph?msg_no=${msg.chttMsgNo}"))
    }
}
