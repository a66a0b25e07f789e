package com.obleria.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonParser
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.ads.splash.ObleRiaSplashAdView
import com.obleria.sdk.model.error.ObleRiaAdError
import com.obleria.sdk.room.ActionLogDatabase
import com.obleria.sdk.room.ActionLogState
import java.util.concurrent.Executors
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.obleria.ObleRiaExitPopupImpl
import kr.co.talrera.brandapp.host.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ads SDK as the app joins it, against the server stand-in's ad server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObleRiaAdsTest {
    private val server = StubServer.start()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val splash = activity.getString(R.string.obleria_placement_code)
    private val events = mutableListOf<String>()
    private val listener = object : ObleRiaAdListener() {
        override fun onAdLoaded() { events += "loaded" }
        override fun onAdFailedToLoad(error: ObleRiaAdError) { events += "failed ${error.code}" }
        override fun onAdClosed() { events += "closed" }
    }

    @Before
    fun initialize() = ObleRia.initialize(activity.application)

    @After
    fun reset() {
        server.delay(0).ad(splash, "SPLASH")
    }

    /** Runs the main looper with the clock keeping pace with the SDK's threads (network, timeouts) till what holds. */
    private fun waitFor(what: () -> Boolean) {
        repeat(500) {
            if (what()) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        throw AssertionError("timed out: $events")
    }

    private fun loadSplash(duration: Long) = ObleRiaSplashAdView(activity).apply {
        placementCode = splash
        this.duration = duration
        setAdSize(ObleRiaAdSize(360, 270))
        adListener = listener
        activity.setContentView(this)
        loadAd(ObleRiaAdRequest.Builder().build())
    }

    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun View.find(predicate: (View) -> Boolean): View? = if (predicate(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(predicate) } }

    private fun popupShown(): View {
        val popup = ObleRiaExitPopupImpl(activity)
        popup.initializePopupAd()
        waitFor { popup.isComplete() }
        popup.showPopup()
        return ShadowDialog.getLatestDialog().window!!.decorView
    }

    @Test
    fun splashAdIsShownWithItsBadgeForTheAppsDurationThenClosed() {
        val impressions = server.tracked("impression", splash)
        val closing = SystemClock.uptimeMillis() + 2000
        val view = loadSplash(2000)
        waitFor { "loaded" in events }
        assertNotNull((view.getChildAt(0) as ImageView).drawable)
        assertEquals("AD", (view.getChildAt(1) as TextView).text)
        assertTrue(server.received("/api/v2/recommend").last()["secure"]!!.contains("\"cuid\""))
        waitFor { server.tracked("impression", splash) == impressions + 1 }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(closing - 50 - SystemClock.uptimeMillis()))
        assertFalse("closed" in events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf("loaded", "closed"), events)
    }

    @Test
    fun noAdForThePlacementGoesStraightOn() {
        server.ad(splash, null)
        loadSplash(3000)
        waitFor { "closed" in events }
        assertEquals(listOf("failed 3000", "closed"), events)
    }

    @Test
    fun exitPopupShowsTheAppsButtonsLeftStaysRightExits() {
        val impressions = server.tracked("impression", "YOUR_PLACEMENT_CODE")
        val left = popupShown().find { (it as? TextView)?.text == "돌아가기" } as TextView
        assertEquals(Color.parseColor("#373F57"), left.currentTextColor)
        left.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)

        val right = popupShown().find { (it as? TextView)?.text == "앱 종료하기" } as TextView
        assertEquals(Color.WHITE, right.currentTextColor)
        right.performClick()
        assertTrue(activity.isFinishing)
        waitFor { server.tracked("impression", "YOUR_PLACEMENT_CODE") == impressions + 2 }
    }

    @Test
    fun tapOnTheAdOpensItsLandingUrlAndSendsTheClick() {
        val clicks = server.tracked("click", "YOUR_PLACEMENT_CODE")
        popupShown().find { it is ImageView }!!.performClick()
        val landing = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        assertEquals("https://deapi.obleria.com/landing/YOUR_PLACEMENT_CODE", landing.dataString)
        waitFor { server.tracked("click", "YOUR_PLACEMENT_CODE") == clicks + 1 }
    }

    /** The only test that reports an SDK error: the SDK keeps its first reporter, made with that test's Application. */
    @Test
    fun timeoutGoesStraightOnAndIsReportedToTheErrorLogWhichRemovesItsRow() {
        val dao = ActionLogDatabase.getInstance(activity)!!.actionLogDao()
        val logs = server.received("/api/v1/error-log").size
        server.delay(1500)
        loadSplash(3000)
        waitFor { "failed 5001" in events }
        assertEquals(1, background { dao.getActionLogsByState(ActionLogState.NOT_SENT) }.size)
        waitFor { "closed" in events }
        assertEquals(listOf("failed 5001", "closed"), events)

        waitFor { server.received("/api/v1/error-log").size > logs }
        val log = JsonParser.parseString(server.received("/api/v1/error-log").last()["log"]).asJsonObject
        assertTrue(log["adRequest"].asString.contains("placement-code=$splash"))
        assertTrue(log["message"].asString.contains("5001"))
        waitFor { background { dao.getActionLogsByState(ActionLogState.NOT_SENT) }.isEmpty() }
    }
}
