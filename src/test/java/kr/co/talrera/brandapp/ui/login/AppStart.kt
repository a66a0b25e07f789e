/*
 * Shared driver that runs the app the way a user does, for the login tests. main goes from the
 * launcher's splash to a loaded MainActivity. open builds any screen from its intent and records
 * its controller, next drains the intents a caller started until the wanted class appears, and
 * back tears down a finished screen and hands its result to the caller. A screen must be opened
 * through open or next for back to destroy it, because controllers only holds those. The click,
 * type, url and runUntil helpers each advance the looper, so that effects are visible on return.
 */
package kr.co.talrera.brandapp.ui.login

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's start as a user runs it (launcher, permission dialog, first page) and the screens it opens, for the login tests. */
object AppStart {
    val app: App get() = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, not a stored value: each read calls StubServer.start() and sets up the ad
     * for the placement code again.
     */
    val server: StubServer get() = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null)

    /** From the launcher activity until the first page is loaded; the push agreement and the tutorial it starts are left unopened. */
    fun main(): MainActivity {
        // Read only for its side effect, so the stub server is ready before the splash sends
        // requests.
        server
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(intent)
        // The splash finishing is the sign that it has started the next screen.
        while (!splash.isFinishing) Device.run(100, splash)
        // This is the intent the splash started, and the cast fails if it is not MainActivity.
        val main = open(shadowOf(splash).nextStartedActivity) as MainActivity
        Device.run(300, main)
        // If the permission dialog is showing, it is accepted with "확인".
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        // At most 100 rounds of 100. Once neither initialization nor login is in progress, the
        // remaining rounds run nothing.
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main)
        Device.run(500, main)
        return main
    }

    /**
     * Keyed by the activity that open returned; back removes the entry when the screen closes.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<*>>()

    /** Opens the screen; one started for a result knows its caller (getCallingActivity). */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent, caller: Activity? = null): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { c -> caller?.let { shadowOf(c.get()).setCallingActivity(it.componentName) } }.setup()
            .also { controllers[it.get()] = it }.get()

    /** The screen the caller starts next (earlier ones skipped), opened; the app may start it after its requests answer. */
    fun <T : Activity> next(caller: Activity, type: Class<T>): T {
        // Up to 50 rounds. Each round drains every intent the caller has started, and those for
        // other classes are discarded.
        for (i in 0 until 50) {
            Device.run(100, caller)
            while (true) {
                val started = shadowOf(caller).nextStartedActivity ?: break
                // The screen is opened with the caller, so back can later return its result.
                if (started.component?.className == type.name) return type.cast(open(started, caller))!!
            }
        }
        error("${type.simpleName} not started")
    }

    /** The finished screen's result handed back to its caller, as Android does. */
    fun back(caller: Activity, done: Activity) {
        // Only screens opened through open are paused, stopped and destroyed. For any other screen
        // remove returns null and teardown is skipped. The result is still delivered, with
        // done.intent as the request.
        controllers.remove(done)?.pause()?.stop()?.destroy()
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        Device.run(500, caller)
    }

    fun click(a: Activity, what: String) {
        check(Device.click(Device.window(a), what)) { "no $what" }
        Device.run(200, a)
    }

    /**
     * The id is given bare and prefixed with "id/" to fit Device's lookup form.
     */
    fun type(a: Activity, id: String, text: String) = check(Device.type(a.window.decorView, "id/$id", text))

    /**
     * This stays null until the page's web view has loaded something.
     */
    fun url(a: Activity): String? = shadowOf(Device.webView(a.window.decorView)).lastLoadedUrl

    fun runUntil(a: Activity, done: () -> Boolean) {
        // The loop never fails on its own. After 100 rounds it returns, and callers assert the
        // outcome themselves.
        for (i in 0 until 100) if (!done()) Device.run(100, a)
    }
}
