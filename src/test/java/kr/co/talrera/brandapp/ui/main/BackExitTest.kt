/*
 * Checks the order in which MainActivity handles back on its web page, with a stub server that
 * serves the exit popup ad and counts its tracking. mainStarted() gets past the splash and the
 * permission dialog, and backToHome() moves from the first page to the home URL. The first test
 * expects back to run a page-registered script first, then go back in web history, then show the
 * popup ad. The second test removes the ad and expects a toast, then exit on a second press.
 * reset() restores the ad after each test because the second test removes it.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.libraries.components.dialog.PermissionCheckDialog
import kr.co.talrera.brandapp.webview.CustomWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Back on the main screen, from MainActivity's start: the hold, the page's script, the history, then the exit popup ad. */
@RunWith(AppRunner::class)
class BackExitTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start()
    /**
     * The placement code used both to configure the server's ad and to read its tracking counts.
     */
    private val popup = "YOUR_PLACEMENT_CODE"

    @After
    fun reset() {
        server.ad(popup, "POPUP")
    }

    /**
     * Depth-first search that returns this view if it matches, else the first match among the
     * children in child order, or null.
     */
    private fun View.find(predicate: (View) -> Boolean): View? = if (predicate(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(predicate) } }

    /**
     * Asserts that Device.click found something with this text to click.
     */
    private fun View.click(text: String) = assertTrue(Device.click(this, text))

    /** MainActivity as the splash starts it; back does nothing while the ad splash is up; permissions accepted, home page loaded. */
    private fun mainStarted(): MainActivity {
        // Reports a system WebView version of 120.0, so MainActivity does not stop at the
        // unusable-WebView dialog.
        Device.setWebView("120.0")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.run(300, main)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // Polls in 100 ms steps until the permission dialog is the one shown.
        while (Device.dialog() !is PermissionCheckDialog) Device.run(100, main)
        Device.dialog()!!.window!!.decorView.click("확인")
        Device.run(8000, main)
        return main
    }

    /** Back on the first page (PrefDefault.URL_MOBILE_MAIN, not the home URL of Const that isHomeUrl takes) loads home. */
    private fun backToHome(main: MainActivity, web: CustomWebView) {
        // Precondition: no history is left and the page is not yet on the home URL.
        assertFalse(web.canGoBack() || web.isHomeUrl)
        main.onBackPressed()
        Device.run(300, main)
        assertTrue(web.isHomeUrl)
    }

    @Test
    fun backRunsThePagesScriptThenGoesBackThenShowsTheExitAdLeftStaysRightExits() {
        val main = mainStarted()
        val web = Device.webView(main.window.decorView) as CustomWebView
        val first = web.url
        web.loadUrl(first!!.substringBefore("?").trimEnd('/') + "/recruit/list")
        Device.run(500, main)
        // The page registers a script for back, so the next back loads that script instead of
        // navigating.
        Device.js(main, "deviceBackPressed", """{"script":"closeLayer()"}""")
        main.onBackPressed()
        assertEquals("javascript:closeLayer()", shadowOf(web).lastLoadedUrl)
        // The second press no longer runs the script; it goes back in history to the first page.
        main.onBackPressed()
        assertEquals(first, web.url)
        backToHome(main, web)

        // at home: the exit popup ad, with the app's buttons, its impression tracked; a tap on its image opens the landing page and is tracked
        val impressions = server.tracked("impression", popup)
        // The counts are read before the popup shows so that exactly one more of each can be
        // expected.
        main.onBackPressed()
        val shown = Device.dialog()!!.window!!.decorView
        assertEquals(Color.WHITE, (shown.find { (it as? TextView)?.text == "앱 종료하기" } as TextView).currentTextColor)
        // Empties the started-activity queue so that the next read returns the landing page's
        // intent.
        while (shadowOf(main).nextStartedActivity != null) continue
        val clicks = server.tracked("click", popup)
        shown.find { it is ImageView }!!.performClick()
        val landing = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        assertEquals("https://deapi.obleria.com/landing/$popup", landing.dataString)
        // The click is tracked in the background, so the count is polled up to 100 times at 50 ms
        // until it changes.
        for (i in 0 until 100) if (server.tracked("click", popup) == clicks) Device.run(50, main)
        assertEquals(clicks + 1, server.tracked("click", popup))
        assertEquals(impressions + 1, server.tracked("impression", popup))

        // 돌아가기 closes the popup and keeps the app open; the next back shows the popup again.
        shown.click("돌아가기")
        assertNull(Device.dialog())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        Device.dialog()!!.window!!.decorView.click("앱 종료하기")
        assertTrue(main.isFinishing)
    }

    @Test
    fun withNoExitAdASecondBackWithinTwoSecondsExits() {
        // With no ad for the placement, back at home falls back to the exit toast.
        server.ad(popup, null)
        val main = mainStarted()
        backToHome(main, Device.webView(main.window.decorView) as CustomWebView)
        main.onBackPressed()
        assertEquals(app.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // The second press comes with no device time in between, well inside two seconds.
        main.onBackPressed()
        assertTrue(main.isFinishing)
        assertNull(Device.dialog())
    }
}
