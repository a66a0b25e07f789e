/*
 * Drives the app from a cold start through the notification centre. start() walks the launcher,
 * the push-agreement dialog and an optional sign-in on the page, then empties the local
 * notification store, so each test counts only the pushes it sends itself. Tests open the centre
 * through the page's script bridge, an app link or Settings. They read what it shows through
 * texts() and its view model, and check the repository's rows after each action. The server fields
 * set the answers the banner and the agreement fetch depend on, and runWorker() runs the config
 * worker that start() leaves enqueued, against remote config values a test sets and then restores.
 */
package kr.co.talrera.brandapp.feature.notice

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefNotificationCenter
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity
import kr.co.talrera.brandapp.feature.notice.worker.NotificationCenterConfigWorker
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.NoticeApi
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.models.local.NotiCenterEntity
import kr.co.talrera.brandapp.models.remote.NotiCenterCategory
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.ui.setting.SettingActivity
import kr.co.talrera.brandapp.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The notice centre from the app's start: opened from the page, a link and Settings, its list, its actions, its config worker. */
@RunWith(AppRunner::class)
class NotiCenterTest {
    /**
     * The application under test, typed as App so the tests reach its repository and preferences.
     */
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * The server answers the ad placement named by the string resource with null and starts with
     * the banner path not failing; the error-dialog test switches that failure on and off again
     * with fail().
     */
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null).fail("/noti/my/banner", false)
    /**
     * Both notice paths answer with code "99", under which the centre opens normally; the
     * error-dialog test sets the push-settings path to "1" to bring up the dialog that closes the
     * centre.
     */
    private val notice = server.part(NoticeApi::class.java).cd("/noti/my/banner", "99").cd("/noti/settings/push", "99")
    /**
     * The base the centre joins relative page paths to: a pushed fUrl of "/apply/status" is
     * expected back as "$web/apply/status", while an fUrl that already starts with it is kept as
     * it is.
     */
    private val web = "https://brandapp-m.jobboard.example"
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, used to date stored rows 3 and 31
     * days back.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * From the icon (or a link opening the main screen) to the first page, the push agreement answered, then signed in on
     * the page as a new member.
     */
    private fun start(agree: String = "예, 받을게요", signIn: Boolean = true, url: String? = null): MainActivity {
        Device.setWebView("120.0")
        // With a url, the main screen is built straight from an intent carrying it as the "url"
        // extra, which is how an app link at start is tested; without one it gets whatever intent
        // the launcher activity handed on.
        val main = Robolectric.buildActivity(MainActivity::class.java, url?.let { Intent(app, MainActivity::class.java).putExtra("url", it) } ?: splash()).setup().get()
        Device.run(300, main)
        // A dialog shown within the first 300 ms is confirmed so startup can go on; when none
        // shows, nothing is clicked.
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        // Waits while initialisation or login is still running, at most 100 × 100 ms = 10 s; once
        // both flags are false, the remaining turns do nothing.
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main)
        // Drains every activity the main screen started and keeps the push-agreement guide;
        // first() throws if the guide was never started, so the test fails here rather than later.
        val asked = generateSequence { shadowOf(main).nextStartedActivity }.toList().first { it.component!!.className == PushAgreeGuideDialogActivity::class.java.name }
        val dialog = Robolectric.buildActivity(PushAgreeGuideDialogActivity::class.java, asked).setup().get()
        // The label clicked answers the agreement: the default accepts, and the empty-centre test
        // passes the other answer so that the centre asks for pushes instead of showing the
        // banner.
        Device.click(dialog.window.decorView, agree)
        Device.run(1200, main)
        if (signIn) {
            val m = server.addMember("tester", "테스터", "p")
            // Signs in through the page's loginFromWeb bridge with a member just added to the
            // server, sending its authKey as the access token and gb "p".
            Device.js(main, "loginFromWeb", """{"ssid":"${m.ssid}","accessToken":"${m.authKey}","memIdx":"${m.memIdx}","gb":"p","name":"tester"}""")
            Device.run(500, main)
        }
        app.notiCenterRepository.deleteAll().subscribe() // the device's box, kept from earlier tests
        // Lets the delete run before the test sends any push, so the store starts empty.
        Device.run(300, main)
        return main
    }

    /** The launcher activity until it hands on to the main screen. */
    private fun splash(): Intent {
        // The package's launcher intent; !! fails the test if the manifest declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Steps the launcher activity in 100 ms turns; the loop has no limit and ends only when
        // the activity finishes.
        while (!splash.isFinishing) Device.run(100, splash)
        // The intent the launcher started, from which start() builds the main screen.
        return shadowOf(splash).nextStartedActivity
    }

    /** The activity `from` started, shown. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent from the queue, so each started activity can be
        // followed only once; if nothing was started, the null fails at next.component.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next.component!!.className)
        // The new activity is built from that very intent, set up, and run for 1.5 s so its first
        // load can finish before the caller inspects it.
        return Robolectric.buildActivity(type, next).setup().get().also { Device.run(1500, it) }
    }

    /**
     * Collects visible text. A Compose root is read through its semantics tree, with every node's
     * Text property flattened to strings, and a ViewGroup is searched child by child. Any other
     * view, a plain TextView included, adds nothing, so only Compose text is found.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewRootForTest -> Device.nodes(v.semanticsOwner.rootSemanticsNode, ArrayList()).flatMap { n ->
            (Device.property(n, "Text") as? List<*>).orEmpty().map { it.toString() }
        }
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds the push payload: msg is the title plus a suffix, and fUrl is added only when given.
     * For example, push(main, "공지", "notice", "/notice") sends {"title":"공지","msg":"공지
     * 내용","nt":"notice","fUrl":"/notice"}.
     */
    private fun push(main: Activity, title: String, nt: String, fUrl: String? = null) =
        Device.push(main, """{"title":"$title","msg":"$title 내용","nt":"$nt"${fUrl?.let { ",\"fUrl\":\"$it\"" } ?: ""}}""")

    /**
     * All stored rows, subscribed on the io scheduler and blocked on until the first emission.
     */
    private fun rows() = app.notiCenterRepository.searchNotiAll().subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Takes the next started activity off the queue and reads its "url" extra, so two calls read
     * two different starts.
     */
    private fun urlOf(a: Activity) = shadowOf(a).nextStartedActivity.getStringExtra("url")

    @Test
    fun signedInItOpensFromThePageALinkAndSettings() {
        val main = start()
        // Three routes are tried in turn on one main screen: the page's openAlarmCenter call, an
        // app link to go-noti-center and the centre's row in Settings. Each must start
        // NotiCenterActivity.
        Device.js(main, "openAlarmCenter", "{}")
        follow(main, NotiCenterActivity::class.java)
        Device.link(main, "https://brandapp-m.jobportal.example/app-link/go-noti-center")
        follow(main, NotiCenterActivity::class.java)
        Device.js(main, "appSetting", "{}")
        val setting = follow(main, SettingActivity::class.java)
        // The Settings row is found by its resource id rather than a label; Device.click returns
        // false if nothing matched.
        assertTrue(Device.click(setting.window.decorView, "id/mNotiCenterLayout"))
        follow(setting, NotiCenterActivity::class.java)
    }

    @Test
    fun signedOutALinkAtStartToastsAndThePageAsksForLoginFirst() {
        // Signed out, with the app link as the starting url: the centre is not opened and a toast
        // is shown instead.
        val main = start(signIn = false, url = "$web/app-link/go-noti-center")
        assertTrue(ShadowToast.showedToast("로그인이 필요한 서비스입니다."))
        Device.js(main, "openAlarmCenter", "{}")
        // The page's call starts the login screen for a result, with an alert extra limiting it to
        // personal members.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals("개인회원 로그인만 가능합니다.", login.intent.getStringExtra("alert"))
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, null) // signed in there
        Device.run(300, main)
        // The main screen goes on to open the centre only after RESULT_OK has come back.
        follow(main, NotiCenterActivity::class.java)
    }

    @Test
    fun listsTodaysAndEarlierPushesByTheConfigsCategoriesAndIconsDroppingThoseOlderThan30Days() {
        val main = start()
        // Two pushes today: the recruiting one with a relative fUrl, the career one with a full
        // URL under $web.
        push(main, "입사지원 완료", "apply_complete", "/apply/status")
        push(main, "커리어 답변", "career_chat_answer", "$web/career/qna")
        // Rows are written straight to the store, dated 3 and 31 days back; the 31-day row must be
        // gone by the time the list is read.
        app.notiCenterRepository.insertNoti(NotiCenterEntity(memIdx = 0, dateTime = Date(System.currentTimeMillis() - 3 * day), data = """{"title":"지난 공지","msg":"점검","nt":"notice"}""")).subscribe()
        app.notiCenterRepository.insertNoti(NotiCenterEntity(memIdx = 0, dateTime = Date(System.currentTimeMillis() - 31 * day), data = """{"title":"오래된 공지","nt":"notice"}""")).subscribe()
        Device.run(500, main)
        Device.js(main, "openAlarmCenter", "{}")
        val noti = follow(main, NotiCenterActivity::class.java)
        // Titles are cut out of each row's JSON between "title":" and the next quote. Sorted
        // newest first, the later push comes before the earlier one, then the 3-day row, and the
        // 31-day row is absent.
        assertEquals(listOf("커리어 답변", "입사지원 완료", "지난 공지"), rows().sortedByDescending { it.dateTime }.map { it.data.substringAfter("\"title\":\"").substringBefore('"') })
        val vm = ViewModelProvider(noti)[NotiCenterViewModel::class.java]
        val today = vm.notiListToday.blockingFirst()
        // The categories come from the stored config's groups: apply_complete falls under Recruit
        // and career_chat_answer under Career.
        assertEquals(listOf("커리어 답변" to NotiCenterCategory.Career, "입사지원 완료" to NotiCenterCategory.Recruit), today.map { it.title to it.category })
        assertEquals(listOf(R.drawable.ic_noticenter_chat, R.drawable.ic_noticenter_etc), today.map { it.icon })
        assertEquals("$web/apply/status", today[1].url)
        // Only the 3-day row is in the earlier list, and it shows a relative date string instead
        // of a time.
        assertEquals(listOf("3일 전"), vm.notiListNotToday.blockingFirst().map { it.dateTimeString })
        val shown = texts(noti.window.decorView)
        // The banner label appears because every push was agreed to at start.
        assertTrue(shown.containsAll(listOf("커리어 답변", "입사지원 완료", "지난 공지", "3일 전", "알림 받고 이벤트 참여하기")))

        // Clicking a category tab narrows the list; filtering texts() down to the three titles
        // shows which rows remain.
        Device.click(noti.window.decorView, "채용")
        Device.run(300, noti)
        assertEquals(listOf("입사지원 완료"), texts(noti.window.decorView).filter { it in listOf("커리어 답변", "입사지원 완료", "지난 공지") })
        Device.click(noti.window.decorView, "커리어")
        Device.run(300, noti)
        assertEquals(listOf("커리어 답변"), texts(noti.window.decorView).filter { it in listOf("커리어 답변", "입사지원 완료", "지난 공지") })
    }

    @Test
    fun anItemIsMarkedReadAndOpensItsPageOrTheMessengerAndAllCanBeReadOrOneDeleted() {
        val main = start()
        // Pushes are stored in this order, so when sorted by id, the first row is the recruiting
        // one and the last is the notice.
        push(main, "입사지원 완료", "apply_complete", "/apply/status")
        push(main, "새 채팅", "msg_talentpool_rt")
        push(main, "공지", "notice", "/notice")
        Device.js(main, "openAlarmCenter", "{}")
        val noti = follow(main, NotiCenterActivity::class.java)
        val root = noti.window.decorView

        assertTrue(Device.click(root, "입사지원 완료"))
        Device.run(300, noti)
        assertEquals("$web/apply/status", urlOf(noti))
        // Opening a row marks only that row read.
        assertEquals(listOf(true, false, false), rows().sortedBy { it.id }.map { it.read })
        assertTrue(Device.click(root, "새 채팅"))
        Device.run(300, noti)
        // The chat push has no fUrl, so its row opens the messenger instead of a web page.
        assertEquals(MessengerActivity::class.java.name, shadowOf(noti).nextStartedActivity.component!!.className)

        assertTrue(Device.click(root, "모두 읽음"))
        Device.run(300, noti)
        // Marking all read covers every row, including the notice that was never opened.
        assertTrue(rows().all { it.read })
        assertTrue(Device.click(root, "더보기")) // the newest row's menu
        Device.run(300, noti)
        // The delete entry sits in a popup rather than in the centre's window, so it is clicked
        // through Device.popup().
        assertTrue(Device.click(Device.popup(), "이 알림만 삭제"))
        Device.run(300, noti)
        // Deleting the newest row leaves the two older ones.
        assertEquals(listOf("입사지원 완료", "새 채팅"), rows().sortedBy { it.id }.map { it.data.substringAfter("\"title\":\"").substringBefore('"') })
        // texts() yields whole strings, so this checks only that no row titled exactly "공지" is
        // still shown.
        assertFalse(texts(noti.window.decorView).contains("공지"))
    }

    @Test
    fun theSettingsIconOpensThePushSettingsAndTheBannerItsLink() {
        val main = start()
        Device.js(main, "openAlarmCenter", "{}")
        val noti = follow(main, NotiCenterActivity::class.java)
        assertTrue(Device.click(noti.window.decorView, "알림 설정"))
        // The settings icon opens the push settings page, with the device token from preferences
        // and consumer_kind=brand in the query.
        assertEquals("$web/push/setting?device_token=${app.prefDefault.deviceToken}&consumer_kind=brand", urlOf(noti))
        assertTrue(Device.click(noti.window.decorView, "알림 받고 이벤트 참여하기"))
        // The banner opens its event page.
        assertEquals("$web/event/notice", urlOf(noti))
    }

    @Test
    fun emptyWithoutEveryPushAgreedItAsksForThemInsteadOfTheBanner() {
        // Declining the push agreement at start is what turns the empty centre's banner into the
        // request for pushes.
        val main = start(agree = "아니요")
        Device.js(main, "openAlarmCenter", "{}")
        val noti = follow(main, NotiCenterActivity::class.java)
        val shown = texts(noti.window.decorView)
        assertTrue(shown.contains("잠깐, 필요한 소식 놓치지 마세요") && !shown.contains("알림 받고 이벤트 참여하기"))
        assertTrue(Device.click(noti.window.decorView, "알림 받기"))
        // Only the start of the push settings URL is checked; its query is left open here.
        assertTrue(urlOf(noti)!!.startsWith("$web/push/setting?"))
    }

    @Test
    fun aFailingBannerOrAgreementShowsTheErrorDialogThatReloadsOrCloses() {
        val main = start()
        // Set after start(), so only the centre's own banner fetch fails.
        server.fail("/noti/my/banner", true)
        Device.js(main, "openAlarmCenter", "{}")
        var noti = follow(main, NotiCenterActivity::class.java)
        // Waits for the error dialog, at most 100 × 50 ms = 5 s.
        for (i in 0 until 100) if (Device.dialog() == null) Device.run(50, noti)
        assertTrue(texts(Device.dialog()!!.window!!.decorView).contains("새로고침 하기"))
        // The failure is lifted before reload is clicked, so the reload's fetch succeeds and the
        // dialog goes away.
        server.fail("/noti/my/banner", false)
        assertTrue(Device.click(Device.dialog()!!.window!!.decorView, "새로고침 하기"))
        Device.run(1500, noti)
        assertNull(Device.dialog())
        val shown = texts(noti.window.decorView) // empty, every push agreed: the banner
        assertTrue(shown.contains("알림 받고 이벤트 참여하기") && !shown.contains("알림 받기"))

        // With the push-settings answer changed from "99", the centre shows the error dialog
        // again, and closing it finishes the centre.
        notice.cd("/noti/settings/push", "1")
        Device.js(main, "openAlarmCenter", "{}")
        noti = follow(main, NotiCenterActivity::class.java)
        for (i in 0 until 100) if (Device.dialog() == null) Device.run(50, noti)
        assertTrue(Device.click(Device.dialog()!!.window!!.decorView, "닫기"))
        assertTrue(noti.isFinishing)
    }

    /** The worker WorkManager runs for the request enqueued at the start. */
    private fun runWorker(): ListenableWorker.Result {
        // WorkManagerImpl supplies the executors, database and processor that the worker's
        // parameters need.
        val wm = WorkManagerImpl.getInstance(app)
        // Looks up the unique work named NotificationCenterConfigWorker that start() enqueued;
        // get() blocks on the future, and first() fails if no request is still ENQUEUED.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("NotificationCenterConfigWorker").get()
            .first { it.state == WorkInfo.State.ENQUEUED }
        // The parameters are built by hand from the request's id and tags with empty input, so the
        // worker runs directly here instead of being scheduled by WorkManager.
        val params = WorkerParameters(info.id, Data.EMPTY, info.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, Dispatchers.Default, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        val result = NotificationCenterConfigWorker(app, params).createWork().test()
        // Steps the looper in 50 ms turns, at most 2 s, until a result arrives; single() then
        // fails on none or on more than one.
        for (i in 0 until 40) if (result.values().isEmpty()) Device.run(50, null)
        return result.values().single()
    }

    @Test
    fun theConfigWorkerEnqueuedAtStartStoresTheFetchedGroupsThatTheListFollows() {
        val main = start()
        // The fetched config puts notice under the career group and the mentoring icon list; the
        // finally block clears it so later fetches return nothing.
        Firebase.remoteConfig.fetched = mapOf("alarm_center_push_codes" to
            """{"type":"remote","icons":{"recruit":[],"talentpool":[],"career_chat":[],"mentoring":["notice"]},"groups":{"recruit":[],"career":["notice"]}}""")
        try {
            assertEquals(ListenableWorker.Result.success(), runWorker())
        } finally {
            Firebase.remoteConfig.fetched = emptyMap()
        }
        // The worker saved the fetched JSON, recognised by its "remote" type marker.
        assertTrue(PrefNotificationCenter.getSharedInstance(app).groupJson.contains("\"remote\""))
        push(main, "공지", "notice", "/notice")
        Device.js(main, "openAlarmCenter", "{}")
        val noti = follow(main, NotiCenterActivity::class.java)
        val item = ViewModelProvider(noti)[NotiCenterViewModel::class.java].notiListToday.blockingFirst().single()
        // The pushed notice follows the fetched config: Career, with the mentor icon.
        assertEquals(NotiCenterCategory.Career to R.drawable.ic_noticenter_mentor, item.category to item.icon)
    }

    @Test
    fun theConfigWorkersFailedFetchKeepsTheStoredGroupsElseTheDefault() {
        // Signing in is not needed here, since only the worker and the preferences are used.
        start(signIn = false)
        val pref = PrefNotificationCenter.getSharedInstance(app)
        // Every fetch fails for the rest of the test; the finally block restores it.
        Firebase.remoteConfig.fetchFailure = java.io.IOException("offline")
        try {
            pref.groupJson = """{"type":"stored","groups":{"recruit":["notice"],"career":[]}}"""
            assertEquals(ListenableWorker.Result.success(), runWorker())
            // The worker still reports success and leaves a readable stored config as it was.
            assertTrue(pref.groupJson.contains("\"stored\""))
            pref.groupJson = "{broken"
            assertEquals(ListenableWorker.Result.success(), runWorker())
            // With the stored JSON unreadable too, getConfigModel() falls back to the default
            // config, whose type is "default".
            assertEquals("default", pref.getConfigModel().type)
        } finally {
            Firebase.remoteConfig.fetchFailure = null
        }
    }

    @Test
    fun theConfigWorkersFetchedGroupsThatDoNotParseKeepTheStoredOnes() {
        start(signIn = false)
        val pref = PrefNotificationCenter.getSharedInstance(app)
        pref.groupJson = """{"type":"stored","groups":{"recruit":["notice"],"career":[]}}"""
        Firebase.remoteConfig.fetched = mapOf("alarm_center_push_codes" to "{broken")
        try {
            // A fetched value that does not parse is not stored: the worker still succeeds and the
            // stored config stays.
            assertEquals(ListenableWorker.Result.success(), runWorker())
        } finally {
            Firebase.remoteConfig.fetched = emptyMap()
        }
        assertTrue(pref.groupJson.contains("\"stored\""))
    }
}
