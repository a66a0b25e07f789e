/*
 * Starts the app from its launcher, or from a given intent, and calls the web page's JavaScript
 * bridge through Device.js to check what the app does in answer. It covers the WebViewActivity
 * windows the app opens and closes, the screens it starts and the results they hand back, uploads,
 * device services, the scripts it runs back in the page, calendar saves and how links are routed.
 * start() records in atStart whatever the main screen started on its own, so later started() calls
 * see only starts the test caused. Each bridge call is followed by 500 ms of device time, and
 * window opens and result deliveries by 800 ms, so the app's handlers finish before the asserts
 * run.
 */
package kr.co.talrera.brandapp.webview

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.local.db.NotiCenterDatabase
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The web app's bridge (sriapp), its links and windows, from the app's start: main page and WebViewActivity windows. */
@RunWith(AppRunner::class)
class WebBridgeTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * With a null ad for the placement the splash shows no ad, so it does not hold up the start.
     */
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null)
    private val home = Const.WEB_BASE_URL
    /** The main screen's first page, which its relative URLs resolve against. */
    private val first = app.prefDefault.URL_MOBILE_MAIN
    /**
     * Files from the project itself, used as picked files; their names and sizes are checked in
     * the upload requests.
     */
    private val readme = File("README.md").absoluteFile
    private val image = File("src/main/res/drawable/ic_close.png").absoluteFile
    /** What the main screen started on its own at the start (tutorial, push agreement, event window...). */
    private var atStart = listOf<Intent>()
    /**
     * Kept so a test can pause, stop and destroy the main screen before starting it again.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** From the launcher ("확인" on the permission dialog) to the first page; [intent] starts the main screen instead. */
    private fun start(intent: Intent? = null, wait: Boolean = true): MainActivity {
        Device.setWebView("120.0")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // With an intent given, the splash is skipped and the main screen starts from that intent
        // directly.
        val mainIntent = intent ?: run {
            @Suppress("UNCHECKED_CAST")
            val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            while (!splash.isFinishing) Device.run(100, splash)
            shadowOf(splash).nextStartedActivity
        }
        controller = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
        val main = controller.get()
        Device.run(300, main)
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        // With wait false the loop does nothing, so a test can act while App.isInitializing still
        // holds.
        for (i in 0 until 100) if (wait && (App.isInitializing || App.isLoginProcessing)) Device.run(100, main)
        Device.run(500, main)
        atStart = generateSequence { started(main) }.toList()
        return main
    }

    /** The activity started last (the device keeps each start twice: with its request code and without). */
    private fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivityForResult?.intent.also { shadowOf(a).nextStartedActivity }

    /** Shows the app's activity that [caller] last started. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(caller: Activity, intent: Intent = started(caller)!!): T {
        // The default intent is read, and so consumed, when open is called; the activity then gets
        // 800 ms to load.
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
        Device.run(800, a)
        return a
    }

    /** Hands [a]'s result back to [caller], as Android does when it finishes. */
    private fun close(a: Activity, caller: Activity) {
        assertTrue(a.isFinishing)
        // Delivers a's result code and result intent to caller's onActivityResult, then lets the
        // caller act on them.
        shadowOf(caller).receiveResult(a.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        Device.run(800, caller)
    }

    private fun js(a: Activity, method: String, argument: String) {
        Device.js(a, method, argument)
        Device.run(500, a)
    }

    private fun click(a: Activity, what: String) = assertTrue(Device.click(a.window.decorView, what)).also { Device.run(300, a) }
    /**
     * The URL last loaded into the activity's WebView, or null when nothing has been loaded.
     */
    private fun url(a: Activity) = shadowOf(Device.webView(a.window.decorView)).lastLoadedUrl
    /**
     * The javascript: URLs the app ran in the activity's WebView, oldest first, so last() is the
     * latest answer.
     */
    private fun scripts(a: Activity) = Device.scripts(Device.webView(a.window.decorView))
    private fun window(main: Activity, path: String): WebViewActivity {
        // openWindowSlide is given a relative path, which the window resolves against first.
        js(main, "openWindowSlide", """{"url":"$path","https":true}""")
        return open(main)
    }

    /** A person picks [file] in the picker [caller] opened (request 1, 160, 161, 164), then the upload runs. */
    private fun pick(caller: Activity, file: File) {
        // Hands file to the picker request caller started, then waits 1.5 s for the upload that
        // follows.
        Device.pick(caller, started(caller)!!, file.path)
        Device.run(1500, caller)
    }

    @Test
    fun windowsOpenWithTheirTransitionAndCloseToTheirCaller() {
        server.set("""{"eventUrl":"$home/event/1","eventBlockDays":7}""")
        // The event URL is set only for this start and cleared in finally, so later starts show no
        // event window even when start() fails.
        val main = try { start() } finally { server.set("""{"eventUrl":""}""") }
        // The event window is the single start marked with the "event" transition; eventBlockDays
        // arrives as its eventBlockDay extra.
        val event = open<WebViewActivity>(main, atStart.single { it.getStringExtra("transition") == "event" })
        assertEquals("$home/event/1" to 7, url(event) to event.intent.getIntExtra("eventBlockDay", 0))
        // Closing with "don't show again" ticked stops the event window from being showable.
        event.findViewById<CheckBox>(R.id.doNotShowEventCheckBox)!!.isChecked = true
        click(event, "id/eventCloseBtn")
        assertTrue(event.isFinishing && !app.prefDefault.isEventShowable())

        val slide = window(main, "/recruit/list")
        assertEquals("slide" to "$first/recruit/list", slide.intent.getStringExtra("transition") to url(slide))
        js(slide, "openWindowLayer", """{"url":"/layer","https":true}""")
        val layer = open<WebViewActivity>(slide)
        // A layer window has no title bar.
        assertFalse(layer.findViewById<View>(R.id.titleBar)!!.isShown)
        js(layer, "closeWindow", """{"script":"layerClosed()"}""")
        // The caller runs the closing window's script once it receives the window's result.
        close(layer, slide)
        assertEquals("javascript:layerClosed()", scripts(slide).last())
        js(slide, "closeWindow", """{"url":"/after"}""")
        // A url given to closeWindow is loaded in the caller, resolved against first.
        close(slide, main)
        assertEquals("$first/after", url(main))

        js(main, "openWindowFull", """{"url":"/full","type":"right","https":true}""")
        val full = open<WebViewActivity>(main)
        js(full, "closeAllWindow", "{}")
        // closeAllWindow finishes the window but leaves the main screen open.
        assertTrue(full.isFinishing && !main.isFinishing)
        js(main, "openWindowPreview", """{"url":"/preview"}""")
        val preview = open<WebViewActivity>(main)
        js(preview, "goBack", "{}") // its first page: nothing to go back to, the window closes
        assertTrue(preview.isFinishing)
    }

    @Test
    fun screensOpenFromAWindowAndTheirResultsComeBackToIt() {
        val main = start()
        val window = window(main, "/my")
        js(window, "appSetting", "{}")
        val setting = started(window)!!
        assertEquals(SettingActivity::class.java.name, setting.component!!.className)
        shadowOf(window).receiveResult(setting, Activity.RESULT_OK, Intent().putExtra("action", "testpage")) // its debug-mode row
        Device.run(800, window)
        // The testpage action loads the test page in the window.
        assertEquals("https://webapptest.example", url(window))

        js(window, "openAlarmCenter", "{}") // no one logged in: login first (135), then the notice centre
        val login = started(window)!!
        assertEquals(LoginActivity::class.java.name to "p", login.component!!.className to login.getStringExtra("start"))
        // A successful login result continues to the notice centre.
        shadowOf(window).receiveResult(login, Activity.RESULT_OK, Intent())
        assertEquals(NotiCenterActivity::class.java.name, started(window)!!.component!!.className)

        // With all three permissions granted, openMentoring starts AudioPreviewActivity and passes
        // chatNo as a Long.
        Device.grant(true, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        js(window, "openMentoring", """{"chatNo":"12"}""")
        val mentoring = started(window)!!
        assertEquals(AudioPreviewActivity::class.java.name to 12L, mentoring.component!!.className to mentoring.getLongExtra("chatIdx", 0))
        // A url in the mentoring result is loaded in the window.
        shadowOf(window).receiveResult(mentoring, Activity.RESULT_OK, Intent().putExtra("url", "$home/mentoring/review"))
        Device.run(800, window)
        assertEquals("$home/mentoring/review", url(window))

        js(window, "review", "{}")
        val review = open<ReviewRequestActivity>(window)
        click(review, "아니요")
        click(review, "의견 보내기")
        close(review, window)
        // Declining the review and choosing to send feedback loads the email inquiry page in the
        // window.
        assertEquals("$home/voc/email-inquiry-write", url(window))
        js(window, "review", "{}") // asked within 90 days: nothing
        assertNull(started(window))
        // A "test" argument opens the review request again within the 90 days.
        js(window, "review", "\"test\"")
        val again = open<ReviewRequestActivity>(window)
        click(again, "네, 좋아요")
        click(again, "리뷰 쓰기")
        // A positive answer followed by the review button opens the app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", started(again)!!.dataString)
    }

    @Test
    fun uploadsSendThePickedFileAndCallThePageBack() {
        val main = start()
        // 30 is the size already attached, which is sent on as attach_total_size.
        js(main, "selectAttach", "30")
        pick(main, readme)
        // Polls up to 100 times, 50 ms apart, for the page callback that follows the upload's
        // answer.
        for (i in 0 until 100) if (scripts(main).lastOrNull()?.startsWith("javascript:selectAttachCallback(") != true) Device.run(50, main) // the upload's answer
        val attach = server.received("/api/upload/attach-file").single()
        assertEquals(listOf("json", "30", "README.md", "${readme.length()}"),
            listOf(attach["returnType"], attach["attach_total_size"], attach["file_name"], attach["file_size"]))
        assertTrue(scripts(main).last().startsWith("javascript:selectAttachCallback('{\"uniq_id\":"))

        val window = window(main, "/resume")
        js(window, "selectProfilePhoto", "profile_org.jpg")
        pick(window, image)
        for (i in 0 until 100) if (scripts(window).lastOrNull()?.startsWith("javascript:selectPhotoCallback(") != true) Device.run(50, window)
        val profile = server.received("/api/upload/profile-photo").single()
        // The photo's original name is passed on as photo_original_src, next to the picked file's
        // name.
        assertEquals(listOf("profile_org.jpg", "img_path", "ic_close.png"), listOf(profile["photo_original_src"], profile["img_type"], profile["file"]))
        assertTrue(scripts(window).last().startsWith("javascript:selectPhotoCallback('{\"status\":\"success\""))

        // While the resume photo path fails, the upload shows the failure toast; finally restores
        // the path even when the assert fails.
        server.fail("/api/upload/resume-photo", true)
        try {
            js(window, "selectPhoto", "resume_org.jpg")
            pick(window, image)
            assertEquals("파일 업로드에 실패하였습니다", ShadowToast.getTextOfLatestToast())
        } finally {
            server.fail("/api/upload/resume-photo", false)
        }
        Device.fileInput(window) // the page's own file input (request 1)
        pick(window, readme)
        // The page's file input receives the picked file's URI.
        assertEquals(listOf(Uri.fromFile(readme)), Device.fileInput.toList())
    }

    @Test
    fun deviceCallsAnswerThePageAndDeniedPermissionsAreToldOf() {
        val main = start()
        val window = window(main, "/near")
        // %@ marks where the app fills in values: latitude and longitude on success, the reason on
        // failure.
        val location = """{"scriptSuccess":"setLocation(%@,%@)","scriptFail":"locationFail(%@)"}"""
        js(window, "currentLocation", location) // both denied: the page is told
        assertEquals(listOf("javascript:locationFail('denied')"), scripts(window))
        Device.grant(true, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With location granted, the window and the main page get the same coordinates.
        js(window, "currentLocation", location)
        js(main, "currentLocation", location)
        assertEquals("javascript:setLocation(37.5663,126.9779)", scripts(window).last())
        assertEquals(scripts(window).last(), scripts(main).last())

        js(window, "clipboard", """{"content":"복사할 글","script":"copied()"}""")
        assertEquals("복사할 글", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        // The package is not installed, so canOpenScheme runs its impossible script and openScheme
        // runs its script.
        js(window, "canOpenScheme", """{"androidPackage":"com.kakao.talk","scriptPossible":"yes()","scriptImpossible":"no()"}""")
        js(window, "openScheme", """{"scheme":"kakaotalk://open","androidPackage":"com.kakao.talk","script":"noApp()"}""")
        assertEquals(listOf("javascript:copied()", "javascript:no()", "javascript:noApp()"), scripts(window).takeLast(3))
        js(window, "shareSystem", """{"content":"공고","url":"/recruit/1"}""")
        // shareSystem starts a chooser; its wrapped intent carries the content, a blank line, and
        // the URL resolved against first.
        assertEquals("공고\n\n$first/recruit/1", started(window)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        Device.grant(true, Manifest.permission.INTERNET) // a device grants it at install
        js(window, "shareFacebook", """{"content":"$home/recruit/1"}""")
        assertEquals("com.facebook.FacebookActivity", started(window)!!.component!!.className)
        js(window, "sendMail", """{"address":"help@jobportal.example","title":"문의","content":"내용"}""")
        assertEquals("help@jobportal.example", started(window)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        js(window, "phoneSetting", "{}")
        // phoneSetting opens the app's own details page in the system settings.
        assertEquals("package:${app.packageName}", started(window)!!.dataString)
        js(window, "toast", """{"msg":"안녕하세요","duration":1}""")
        assertEquals("안녕하세요", ShadowToast.getTextOfLatestToast())
        js(window, "isAndroidKeepScreenOn", """{"isAndroidKeepScreenOn":true}""")
        assertTrue(window.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        js(window, "changeStatusBar", """{"color":"FF0000"}""")
        // The color is given without alpha, and FF0000 comes out as the opaque 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), window.window.statusBarColor)

        js(window, "openMentoring", """{"chatNo":"12"}""") // microphone and camera denied
        assertEquals(app.getString(R.string.camera_mic_permission_needed), ShadowToast.getTextOfLatestToast())
        // With the same permissions missing, openFostiny shows the failure text instead.
        js(window, "openFostiny", """{"conversationRoomNo":"7","type":"client"}""")
        assertEquals(app.getString(R.string.camera_mic_permission_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMainPageIsToldOfADeniedLocationAndGetsItWithApproximateOnly() {
        val main = start()
        val location = """{"scriptSuccess":"setLocation(%@,%@)","scriptFail":"locationFail(%@)"}"""
        js(main, "currentLocation", location) // both denied: the settings dialog, and the page is told
        assertEquals("javascript:locationFail('denied')", scripts(main).lastOrNull())
        // Approximate location alone is enough to get the coordinates.
        Device.grant(true, Manifest.permission.ACCESS_COARSE_LOCATION)
        js(main, "currentLocation", location)
        assertEquals("javascript:setLocation(37.5663,126.9779)", scripts(main).last())
    }

    @Test
    fun answersGoBackToThePageAndBadJsonIsIgnored() {
        val main = start()
        // Each call answers through its script: info and host values as quoted JSON, notifications
        // on, the unread count, and no history either way.
        js(main, "getInfo", """{"types":"os_name,consumer_kind","script":"onInfo(%@)"}""")
        js(main, "getHostInfo", """{"types":"api_subdomain,api_protocol","script":"onHost(%@)"}""")
        js(main, "isSystemNotiOn", """{"scriptPossible":"notiOn()","scriptImpossible":"notiOff()"}""")
        js(main, "getUnreadAlarmCount", """{"script":"setBadge(%@)"}""")
        // the store is one a process (pushes earlier tests in this JVM stored stay, as on a device)
        val unread = NotiCenterDatabase.getInstance(app).notiCenterDao().queryUnreadCountSingle().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet()
        js(main, "canGoBack", """{"scriptPossible":"back()","scriptImpossible":"noBack()"}""")
        js(main, "canGoForward", """{"scriptPossible":"forward()","scriptImpossible":"noForward()"}""")
        assertEquals(listOf("""javascript:onInfo('{"os_name":"Android","consumer_kind":"brand"}')""",
            """javascript:onHost('{"api_subdomain":"sapp2","api_protocol":"https"}')""", "javascript:notiOn()",
            "javascript:setBadge('$unread')", "javascript:noBack()", "javascript:noForward()"), scripts(main).takeLast(6))
        // analytics: the event is stored by Amplitude's SDK (its own thread), to be sent later
        val amplitude = com.amplitude.api.Amplitude.getInstance()
        // Reads the events the SDK stored through reflection on its dbHelper field and its
        // getEvents method.
        val db = amplitude.javaClass.getDeclaredField("dbHelper").apply { isAccessible = true }.get(amplitude)
        val events = db.javaClass.getDeclaredMethod("getEvents", Long::class.java, Long::class.java).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        fun logged() = (events.invoke(db, -1L, -1L) as List<org.json.JSONObject>).filter { it.optString("event_type") == "view_recruit" }
        // The sleeps give the SDK's thread time to store the event; only events after the count
        // taken first are compared, so ones that earlier tests stored do not count.
        Thread.sleep(500)
        val stored = logged().size
        js(main, "amplitudeLogEvent", """{"name":"view_recruit","parameters":"{\"rec_idx\":7}"}""")
        Thread.sleep(500)
        assertEquals(7, logged().drop(stored).single().getJSONObject("event_properties").getInt("rec_idx"))

        val before = scripts(main).size
        // Each method given malformed JSON must be ignored: no script runs, nothing starts and the
        // main screen stays open.
        for (m in listOf("getInfo", "canGoBack", "openWindowSlide", "openWindowEvent", "closeWindow", "login", "toast", "currentLocation")) {
            js(main, m, "{not json")
        }
        assertEquals(before, scripts(main).size)
        assertNull(started(main))
        assertFalse(main.isFinishing)
    }

    /** The page saving a posting's deadline to the device's calendar; the events there (title, start, end, link). */
    private fun saveCalendar(main: Activity, start: String, end: String): List<List<Any>> {
        Device.grant(true, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        js(main, "saveCalendar", """[{"title":"가나전자 서류 마감","startDate":"$start","endDate":"$end","url":"$home/recruit/view?rec_idx=501","recruitType":"close"}]""")
        // Reads back every event on the device's calendar with its title, start, end and
        // description.
        return app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title", "dtstart", "dtend", "description"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getLong(1), c.getLong(2), c.getString(3)) else null }.toList() }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as local time into epoch milliseconds, the form the calendar
     * rows hold.
     */
    private fun millis(time: String) = LocalDateTime.parse(time.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    @Test
    fun theCalendarSaveStoresTheEventInTheDevicesCalendar() {
        val main = start()
        val events = saveCalendar(main, "2026-12-20 09:00:00", "2026-12-20 18:00:00")
        assertEquals(listOf(listOf("가나전자 서류 마감", millis("2026-12-20 09:00:00"), millis("2026-12-20 18:00:00"), "$home/recruit/view?rec_idx=501")), events)
        // The confirmation is a toast with a custom view, so its text is read from that view.
        assertEquals("캘린더 공유가 완료되었습니다. \n\n구글 캘린더 > 계정관리 > My Calendar을 활성화하신 후 확인 가능합니다.",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast_message)!!.text.toString())
    }

    @Test
    fun aSecondSaveOfTheSameTitleReplacesTheEvent() {
        val main = start()
        saveCalendar(main, "2026-12-20 09:00:00", "2026-12-20 18:00:00")
        val events = saveCalendar(main, "2026-12-21 10:00:00", "2026-12-21 12:00:00")
        // A single event remains, at the second save's start.
        assertEquals(listOf("가나전자 서류 마감" to millis("2026-12-21 10:00:00")), events.map { it[0] to it[1] })
    }

    @Test
    fun linksAreTakenByTheAppOrStayInTheWebView() {
        val main = start()
        // Follows url in the main page's WebView and returns what the app started for it, or null
        // when the link stayed in the page.
        fun link(url: String): Intent? {
            Device.link(main, url)
            Device.run(800, main)
            return started(main)
        }
        val login = link("$home/app-link/go-noti-center")!! // no one logged in: the login screen (135), the main page behind
        assertEquals(LoginActivity::class.java.name to home, login.component!!.className to url(main))
        assertEquals(LoginActivity::class.java.name, link("$home/scrap?appmode=need_login")!!.component!!.className)
        // A join link is not taken by the app and loads in the WebView.
        assertNull(link("$home/join?from=link"))
        assertEquals("$home/join?from=link", url(main))
        link("$home/app-link/go-cafe-home")
        // go-cafe-home loads the site's home in the main page.
        assertEquals(home, url(main))
        link("$home/app-link/go-mentoring-room?chatIdx=5") // microphone denied: its toast, the mentoring site behind
        assertEquals("https://mentor-match.jobportal.example" to app.getString(R.string.camera_mic_permission_needed),
            url(main) to ShadowToast.getTextOfLatestToast())
        val fostiny = link("$home/app-link/go-fostiny?room_no=7&type=client")!!
        assertEquals(7L to "https://fostiny.jobportal.example", fostiny.getLongExtra("conversationRoomNo", 0) to url(main))
        // A link to another page on the site opens in a slide window.
        assertEquals("slide", link("https://www.jobportal.example/zf_user/jobs")!!.getStringExtra("transition"))
        // appmode=slide_webview opens the link in a window, with that parameter removed from its
        // url.
        assertEquals("$home/notice", link("$home/notice?appmode=slide_webview")!!.getStringExtra("url"))
        // appmode=outlink hands the link, minus that parameter, to an outside viewer.
        assertEquals("https://m.jobportal.example/event", link("$home/event?appmode=outlink")!!.dataString)
        // A tel: link opens the dialler with the number.
        assertEquals(Intent.ACTION_DIAL to "tel:0212345678", link("tel:0212345678")!!.let { it.action to it.dataString })
        assertEquals("kakaotalk://open", link("intent://open#Intent;scheme=kakaotalk;package=com.kakao.talk;end")!!.dataString)
        assertNull(link("https://webapptest.example/news"))
        // A link on the test host stays in the WebView.
        assertEquals("https://webapptest.example/news", url(main))
        link("https://nowhere.jobportal.example/x") // no answer: the app's error page
        assertEquals("file:///android_asset/error_page.html", url(main))
        assertNull(link("$home/login/logout")) // no auto-login: the page logs out
        assertEquals("$home/login/logout", url(main))

        val window = window(main, "/jobs")
        Device.link(window, "$home/login?app_mtype=c")
        Device.run(800, window)
        // In a window, app_mtype=c starts LoginActivity with "c" as its start extra.
        assertEquals(LoginActivity::class.java.name to "c", started(window)!!.let { it.component!!.className to it.getStringExtra("start") })
    }

    @Test
    fun aStartLinkOpensItsScreenAfterTheStartForAMemberOnly() {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("$home/app-link/go-noti-center")).setPackage(app.packageName)
        // The manifest routes this link to MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val data = Intent(view).setClassName(app, MainActivity::class.java.name)
        var main = start(data)
        // Without a member, the link shows the login-needed toast.
        assertEquals("로그인이 필요한 서비스입니다.", ShadowToast.getTextOfLatestToast())
        val m = server.addMember("linker", "링커", "p")
        js(main, "loginFromWeb", """{"ssid":"${m.ssid}","accessToken":"${m.authKey}","memIdx":"${m.memIdx}","gb":"p","name":"linker"}""")
        Device.run(500, main)
        // Ends the first main screen so the second start runs a fresh one.
        controller.pause().stop().destroy()

        main = start(data)
        // Now signed in, the main screen opens the notice centre on its own after the start.
        assertTrue(atStart.any { it.component?.className == NotiCenterActivity::class.java.name })
        js(main, "login", "") // logged in with auto-login: the page is refreshed
        assertEquals("로그인된 화면으로 갱신합니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStartLinkWithAnEmptyRoomNumberStillStartsTheApp() {
        // A chatIdx with no value must not stop the main screen from starting.
        val main = start(Intent(Intent.ACTION_VIEW, Uri.parse("$home/app-link/go-mentoring-room?chatIdx=")).setClassName(app, MainActivity::class.java.name))
        assertFalse(main.isFinishing)
    }

    @Test
    fun linksAreSwallowedWhileTheAppIsInitializing() {
        // With /app/init failing, the app stays initialising; finally restores the path.
        server.fail("/app/init", true)
        try {
            val main = start(wait = false)
            assertTrue(App.isInitializing)
            Device.link(main, "$home/join")
            Device.run(500, main)
            // While the app initialises, the link loads nothing and starts nothing.
            assertNull(url(main))
            assertNull(started(main))
        } finally {
            server.fail("/app/init", false)
        }
    }
}
