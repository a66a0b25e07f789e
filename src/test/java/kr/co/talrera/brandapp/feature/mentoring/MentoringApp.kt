/*
 * Builds the app's activities by hand with Robolectric and chains them the way the platform would.
 * launch goes from the splash to MainActivity, start logs a member in through the page's
 * JavaScript bridge, and open and room walk from the preview through the notice into the room.
 * started pops the intent the app started last, builds that activity and records in callers who
 * should get its result. answer later delivers the finished activity's result code and intent to
 * that caller. until is the shared wait: it steps the device in 100 ms slices and asserts at the
 * end.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.JanusApi
import kr.co.talrera.brandapp.host.server.MentoringApi
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The mentoring rooms as a member reaches them: the app's start, a web login (mentor "tester", mentee "mentee"), the
 * page's openMentoring; each activity the app starts is built, and a result goes back to the activity that asked for it
 * (a forwarded one to the first asker).
 */
class MentoringApp {
    val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * Each instance starts its own stub server; mentoring holds the chat data and janus the Janus
     * rooms.
     */
    val server = StubServer.start()
    val mentoring = server.part(MentoringApi::class.java)
    val janus = server.part(JanusApi::class.java)
    lateinit var main: MainActivity
    /**
     * Maps an activity started for a result to the activity that asked and the intent it asked
     * with. A forwarded start moves the entry onto the new activity, so answer reaches the first
     * asker.
     */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    /**
     * Both members exist before any flow runs, so start and room can look them up by id.
     */
    init {
        server.addMember("tester", "김멘토", "p")
        server.addMember("mentee", "이멘티", "p")
    }

    /** The app started, its first page shown, a dialog over it answered. */
    private fun launch(): MainActivity {
        Device.setWebView("120.0")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // The splash finishes itself, and the intent it started is used to build MainActivity.
        while (!splash.isFinishing) Device.run(100, splash)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        Device.run(300, main)
        // At most one dialog is answered, by its confirm text.
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        // a device token request the last test left to Firebase holds the start until its 30 s timeout
        for (i in 0 until 400) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main)
        // the tutorial and the push agreement aren't answered
        while (shadowOf(app).nextStartedActivity != null || shadowOf(main).nextStartedActivityForResult != null) Unit
        return main
    }

    /** [id] signs in on the web page, then (with [restart]) the app starts again and logs the member in. */
    fun start(id: String = "tester", restart: Boolean = true): MainActivity {
        val m = server.member(id)
        // The login JSON takes the member's ssid, authKey as accessToken, and memIdx from the stub
        // server.
        Device.js(launch(), "loginFromWeb", """{"ssid":"${m.ssid}","accessToken":"${m.authKey}","memIdx":"${m.memIdx}","gb":"p","name":"${m.id}"}""")
        until(main) { app.prefDefault.login }
        // Without restart, the same logged-in MainActivity stays.
        if (!restart) return main
        // Finishing the first main screen and launching again makes the app log the member in at
        // start.
        main.finish()
        return launch()
    }

    /** The page opens chat [chatNo] with the permissions granted (or not): the preview, or null. */
    fun open(chatNo: String, granted: Boolean = true): AudioPreviewActivity? {
        // Permissions are set before the page asks, so the preview sees them granted or denied.
        Device.grant(granted, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        Device.js(main, "openMentoring", """{"chatNo":"$chatNo"}""")
        // Null when the app started no activity for the request.
        return if (shadowOf(app).peekNextStartedActivity() == null) null else started(main) as AudioPreviewActivity
    }

    /** From the app's start, [id] opens chat [chatIdx], agrees to the notice and enters: the room. */
    fun room(chatIdx: String, id: String = "tester", started: Boolean = false): AudioRoomActivity {
        // With started set, the login is skipped for a member who is already in.
        if (!started) start(id)
        val preview = open(chatIdx)!!
        val notice = started(preview)
        Device.click(notice.window.decorView, "id/ckbAgree")
        Device.click(notice.window.decorView, "id/btnConfirmNotice")
        // The preview gets the notice's result before the enter button is pressed.
        answer(notice)
        Device.click(preview.window.decorView, "입장하기")
        // The preview finishes as it starts the room, and that started intent becomes the room.
        until(preview) { preview.isFinishing }
        return started(preview) as AudioRoomActivity
    }

    /** The member named [name] in the Janus room of chat [chatIdx]. */
    fun inRoom(chatIdx: String, name: String) = janus.roomByKey(chatIdx)!!.participants.first { it.display == name }

    /** The URL the main screen's page loaded last. */
    fun mainUrl(): String = shadowOf(Device.webView(main.window.decorView)).lastLoadedUrl

    /** Builds what [from] started last and waits a moment on it. */
    fun started(from: Activity?): Activity {
        // Waits on from, or on main when from is null, until the app has started something.
        until(from ?: main) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // The start counts as for-result only when from's pending for-result intent equals this
        // intent under filterEquals.
        val forResult = from != null && shadowOf(from).nextStartedActivityForResult?.intent?.filterEquals(intent) == true
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // A FORWARD_RESULT start moves from's caller entry onto the new activity, so its result
        // skips from; any other for-result start makes from the caller.
        if (intent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0) callers.remove(from)?.let { callers[a] = it }
        else if (forResult) callers[a] = from!! to intent
        Device.run(500, a)
        return a
    }

    /** A finished activity's result goes to its caller. */
    fun answer(finished: Activity) {
        // An activity nobody asked a result of is ignored.
        val (caller, request) = callers.remove(finished) ?: return
        shadowOf(caller).receiveResult(request, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        Device.run(300, caller)
    }

    /** Runs the device until [done] holds (at most [ms]), then checks it. */
    fun until(top: Activity, ms: Long = 15000, what: () -> String = { "" }, done: () -> Boolean) {
        // ms is split into 100 ms steps, so the default 15000 gives at most 150 runs; once done
        // holds, the remaining steps skip the device.
        for (t in 0 until ms step 100) if (!done()) Device.run(100, top)
        // The failure message adds the top dialog's texts to what, showing what blocked the flow.
        assertTrue("${what()} (dialog: ${dialogTexts()})", done())
    }

    /**
     * Throws a null-pointer error when a has no view with that id.
     */
    fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /** The texts of the dialog on top. */
    fun dialogTexts(): String {
        // Walks the top dialog's views depth first and keeps the text of every shown TextView,
        // joined by |; the result is empty when no dialog is up.
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        Device.dialog()?.let { collect(it.window!!.decorView) }
        return texts.joinToString("|")
    }

    /**
     * Fails when no dialog is up or when no view with that text was clicked.
     */
    fun clickDialog(text: String) = assertTrue(Device.click(Device.dialog()!!.window!!.decorView, text))
}
