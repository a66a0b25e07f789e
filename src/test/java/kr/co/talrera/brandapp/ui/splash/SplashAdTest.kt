/*
 * Launches the app's launcher activity against different ad answers from the StubServer and checks
 * the ObleRia splash ad. When an ad comes back, it is shown with its image and "AD" badge for the
 * stored duration before the main screen opens. With no ad, or when the request times out, the
 * splash goes straight on, and a timeout is reported through the error log. launch() stores the ad
 * duration in PrefVersion before the launcher is built, so the splash reads it when it starts.
 * reset() restores the default splash ad and a zero delay after each test.
 */
package kr.co.talrera.brandapp.ui.splash

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.obleria.sdk.ads.splash.ObleRiaSplashAdView
import com.obleria.sdk.room.ActionLogDatabase
import com.obleria.sdk.room.ActionLogState
import java.time.Duration
import java.util.concurrent.Executors
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefVersion
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The ObleRia splash ad from the app's start: the manifest's launcher activity loads it from the stand-in, then the main screen. */
@RunWith(AppRunner::class)
class SplashAdTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start()
    private val placement = app.getString(R.string.obleria_placement_code)
    private val prefVersion = PrefVersion.getInstance(app)

    @After
    fun reset() {
        server.delay(0).ad(placement, "SPLASH")
    }

    /** The launcher activity as Android starts it, with the ad duration an earlier run stored. */
    private fun launch(seconds: Int): Activity {
        prefVersion.adsShownSeconds = seconds
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertTrue(splash is SplashActivity)
        return splash
    }

    private fun ad(splash: Activity) = splash.findViewById<ObleRiaSplashAdView>(R.id.obleria_splash_ad)!!

    /** The splash started the main screen and closed. */
    private fun assertOnToMain(splash: Activity) {
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * Runs block on a new single thread and waits for its result, so the Room DAO calls stay off
     * the test's main thread.
     */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Runs the device till what holds (at most 5 s). */
    private fun until(top: Activity?, what: () -> Boolean) {
        // Checks up to 100 times, 50 ms of device time apart; a null top runs the device without
        // naming an activity.
        for (i in 0 until 100) if (what()) return else Device.run(50, top)
        throw AssertionError("timed out")
    }

    @Test
    fun splashAdShowsWithItsBadgeForTheAppsDurationThenTheMainScreen() {
        val impressions = server.tracked("impression", placement)
        // The deadline is taken before launch, so with a stored 2 s the splash should leave at
        // about now plus 2000 ms.
        val closing = SystemClock.uptimeMillis() + 2000
        val splash = launch(2)
        val ad = ad(splash)
        until(splash) { ad.childCount == 2 }
        assertNotNull((ad.getChildAt(0) as ImageView).drawable)
        assertEquals("AD", (ad.getChildAt(1) as TextView).text)
        // The recommend request's secure field must carry a cuid.
        assertTrue(server.received("/api/v2/recommend").last()["secure"]!!.contains("\"cuid\""))
        until(splash) { server.tracked("impression", placement) == impressions + 1 }

        // Idles the main looper to 50 ms before the deadline, where the main screen must not have
        // started yet, then to 50 ms after it, where it must have.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(closing - 50 - SystemClock.uptimeMillis()))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertOnToMain(splash)
        // the stand-in's SRI_OBLERIA_DURATION, stored for the next start
        assertEquals(server.state.consts["SRI_OBLERIA_DURATION"], prefVersion.adsShownSeconds.toString())
    }

    @Test
    fun withNoAdOrATimeoutTheSplashGoesStraightOnAndReportsTheTimeout() {
        // With no ad for the placement, the splash moves on within 1050 ms of a stored 1 s and
        // leaves the ad view empty.
        server.ad(placement, null)
        var splash = launch(1)
        Device.run(1050, splash)
        assertEquals(0, ad(splash).childCount)
        assertOnToMain(splash)

        // a timeout (the SDK waits 1000 ms): reported to the error log, which removes the request's stored row
        server.ad(placement, "SPLASH").delay(1500)
        val dao = ActionLogDatabase.getInstance(app)!!.actionLogDao()
        val logs = server.received("/api/v1/error-log").size
        splash = launch(1)
        Device.run(1050, splash)
        assertEquals(0, ad(splash).childCount)
        assertOnToMain(splash)
        // Right after the timeout, one action log row is waiting unsent.
        assertEquals(1, background { dao.getActionLogsByState(ActionLogState.NOT_SENT) }.size)
        until(null) { server.received("/api/v1/error-log").size > logs }
        // The reported log names the placement in its adRequest and carries 5001 in its message;
        // once it is sent, no unsent rows remain.
        val log = JsonParser.parseString(server.received("/api/v1/error-log").last()["log"]).asJsonObject
        assertTrue(log["adRequest"].asString.contains("placement-code=$placement"))
        assertTrue(log["message"].asString.contains("5001"))
        until(null) { background { dao.getActionLogsByState(ActionLogState.NOT_SENT) }.isEmpty() }
    }
}
