package kr.co.talrera.brandapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.di.entry.getLoginSessionController
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kr.co.talrera.brandapp.host.AppRunner
import org.robolectric.Shadows.shadowOf

/** The app as Android starts it: App from the manifest, through Hilt_App and the Dagger component, then the launcher. */
@RunWith(AppRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun appIsInjectedWithTheComponentsSingletons() {
        assertSame(app.loginSessionController, getLoginSessionController(app))
        assertSame(getConst(app), getConst(app))
    }

    @Test
    fun launcherShowsTheSplashThenGoesToTheMainScreen() {
        val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(cls, intent).setup().get()
        assertTrue(splash is SplashActivity)
        assertNotNull(splash.findViewById<View>(R.id.obleria_splash_ad))
        // no ad for the placement: the ad view closes and the splash goes on
        var next: Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            next = shadowOf(splash).nextStartedActivity ?: continue
            break
        }
        server.ad(app.getString(R.string.obleria_placement_code), "SPLASH")
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
