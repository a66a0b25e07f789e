/*
 * Checks the update dialog MainActivity shows from the stub server's /app/update answer and from
 * its service check. Each test sets the server's update kind and version, or a maintenance
 * message, then calls start(). start() launches MainActivity with the permission guide marked as
 * seen and runs six seconds so the dialog is up. The server state read into fields at construction
 * is written back after each test. Every MainActivity started is kept in mains so that restore()
 * can destroy those still alive. The do-not-show test relies on the preferences carrying over to a
 * second start within the same test.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.dialog.UpdateDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The update dialog's kinds at MainActivity's start: /app/update (basic, critical, reinstall) and /service-check/ (server). */
@RunWith(AppRunner::class)
class UpdateDialogTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start()
    /**
     * Together with the next two fields, this is the server state at construction, which restore()
     * puts back so that one test's update kind or period does not leak into the next.
     */
    private val type = server.state.updateType
    private val version = server.state.latestVersion
    private val period = server.state.period
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    /** MainActivity subscribes to the app-wide RxEventBus: a test leaves none of its own behind. */
    @After
    fun restore() {
        // Only controllers not yet destroyed are closed, since a test may already have destroyed
        // its own.
        mains.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        server.maintenance(null).update(type, version).state.period = period
    }

    /** MainActivity as the splash starts it, for a user past the permission guide; runs until the dialog is up. */
    private fun start(): ActivityController<MainActivity> {
        // Marks the permission guide as seen, so no permission dialog sits above the update
        // dialog.
        app.getPrefDefault().permissionCheckView = true
        Device.setWebView("120.0")
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        Device.run(6000, c.get())
        return c.also { mains += it }
    }

    /**
     * Null when no dialog is up or when the top dialog is of another kind.
     */
    private fun dialog() = Device.dialog() as? UpdateDialog
    private fun view(id: Int) = dialog()!!.findViewById<View>(id)!!
    /**
     * Drains the application's started-activity queue; it is called once before the click to
     * discard earlier starts.
     */
    private fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    @Test
    fun basicGoesOnAndDoNotShowSkipsItNextStart() {
        server.update("basic", "3.8.0")
        val first = start()
        assertTrue(view(R.id.mBasicLayout).isShown && view(R.id.mNotShowCheckBox).isShown)
        val d = dialog()!!
        // The box is checked before 다음에 so that dismissing stores this version.
        view(R.id.mNotShowCheckBox).performClick()
        view(R.id.mDoNextBtn).performClick()
        Device.run(2000, first.get())
        assertFalse(d.isShowing)
        assertFalse(first.get().isFinishing)
        assertEquals("3.8.0", app.getPrefDefault().doNotShowVersion)
        // Going on lets the start continue to /app/init.
        for (i in 0 until 100) if (server.received("/app/init").isEmpty()) Device.run(50, first.get())
        assertTrue(server.received("/app/init").isNotEmpty())
        first.pause().stop().destroy()

        // Counts taken before the second start let the test look only at what that start adds.
        val updates = server.received("/app/update").size
        val dialogs = ShadowDialog.getShownDialogs().size
        val second = start()
        for (i in 0 until 100) if (server.received("/app/update").size == updates) Device.run(50, second.get())
        assertTrue(server.received("/app/update").size > updates)
        // The server still offers 3.8.0, which equals the stored version, so no new update dialog
        // appears.
        assertEquals(0, ShadowDialog.getShownDialogs().drop(dialogs).count { it is UpdateDialog })
    }

    @Test
    fun doNotShowForAnOlderVersionStillOffersANewerOne() {
        // The skipped 3.10.0 differs from the offered 4.0.0, so the dialog must still show.
        app.getPrefDefault().doNotShowVersion = "3.10.0"
        server.update("basic", "4.0.0")
        start()
        assertTrue(dialog()!!.isShowing)
    }

    @Test
    fun criticalAndReinstallOpenTheStoreOrCloseTheApp() {
        for ((kind, button) in listOf("critical" to R.id.mUpdateBtn, "reinstall" to R.id.mReinstallBtn)) {
            server.update(kind, "3.8.0")
            val c = start()
            // Both kinds hide 다음에, so the user has no way to go on.
            assertTrue(view(button).isShown && view(R.id.mOkBtn).isShown && !view(R.id.mDoNextBtn).isShown)
            started()
            // critical: OK closes the app; reinstall: 재설치 opens the store and closes the app
            view(if (kind == "critical") R.id.mOkBtn else button).performClick()
            val store = started().lastOrNull { it.action == Intent.ACTION_VIEW }
            // Only reinstall starts a view intent, and it carries the server's download URL.
            assertEquals(if (kind == "critical") null else server.state.downUrl, store?.dataString)
            assertTrue(c.get().isFinishing)
            c.pause().stop().destroy()
        }
    }

    @Test
    fun maintenanceShowsTheServerDialogAndOkFinishesAll() {
        // Sets the server's maintenance message and period in one JSON body.
        server.set("""{"maintenance":"정기 점검 중입니다.","period":"12/14 02:00~06:00"}""")
        val c = start()
        // The maintenance answer comes through the service check endpoint.
        assertTrue(server.received("/service-check/").isNotEmpty())
        assertEquals("서버 점검 안내", (view(R.id.mTitleView) as TextView).text.toString())
        assertEquals("정기 점검 중입니다.", (view(R.id.mMsgView) as TextView).text.toString())
        // The date line is the period prefixed with 점검 일시.
        assertEquals("점검 일시: 12/14 02:00~06:00", (view(R.id.mServerCheckDateView) as TextView).text.toString())
        view(R.id.mOkBtn).performClick()
        assertTrue(c.get().isFinishing)
    }
}
