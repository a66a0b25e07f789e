/*
 * Robolectric tests of the developer sub-screen, started directly with a "type" extra that picks
 * what it shows. open builds and resumes the activity, click taps a view found by its text or by
 * an "id/" name, and menu reads the texts of menuLayout's children in order. The api test adds,
 * picks and deletes servers through the menu and checks each step in the app's default
 * preferences, the same store the screen writes to. It then builds the app config and Retrofit
 * from those preferences, so the picked server is checked where requests actually go.
 */
package kr.co.talrera.brandapp.ui.devset

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.di.ApplicationModule
import kr.co.talrera.brandapp.network.NetworkStateChecker
import kr.co.talrera.brandapp.remote.di.RemoteModule
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import kr.co.talrera.brandapp.util.Device as AppDevice

/** The developer screen, started directly (its DevActivity closes at once): the device rows, the API server's menu. */
@RunWith(AppRunner::class)
class DevSubActivityTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val pref = app.getPrefDefault()

    /**
     * The "type" extra picks the mode: "info" fills the device rows, while "api" fills the server
     * menu. setup() runs create, start and resume, so the views hold their values before the tests
     * read them.
     */
    private fun open(type: String) =
        Robolectric.buildActivity(DevSubActivity::class.java, Intent(app, DevSubActivity::class.java).putExtra("type", type)).setup().get()

    /**
     * The message names what was tapped, so a missing view fails with its name. The
     * Device.run(100, a) step lets the click's posted work land before the next check.
     */
    private fun click(a: Activity, what: String) = assertTrue(what, Device.click(Device.window(a), what)).also { Device.run(100, a) }

    /**
     * Every child is cast to TextView, so any other kind of child throws. The first entry is the
     * header "api : <current server>", followed by the stored list in order.
     */
    private fun menu(a: Activity) = (0 until a.findViewById<android.widget.LinearLayout>(R.id.menuLayout)!!.childCount)
        .map { (a.findViewById<android.widget.LinearLayout>(R.id.menuLayout)!!.getChildAt(it) as TextView).text.toString() }

    @Test
    fun infoShowsTheDevice() {
        val dev = open("info")
        assertEquals(AppDevice.getHashId(app, pref), dev.findViewById<TextView>(R.id.deviceIdView)!!.text.toString())
        assertEquals(Build.MODEL to "3.7.4", dev.findViewById<TextView>(R.id.deviceModelView)!!.text.toString() to dev.findViewById<TextView>(R.id.appVersionView)!!.text.toString())
        // In info mode the menu layout is hidden, not just empty.
        assertEquals(View.GONE, dev.findViewById<View>(R.id.menuLayout)!!.visibility)
    }

    @Test
    fun theApiServerPickedIsWhereTheNextStartsRequestsGo() {
        val dev = open("api")
        // Header first, then the stored servers in their saved order.
        assertEquals(listOf("api : sapp2", "sapp2", "sapp2.dev2", "sapp2-mt.dev2", "sapp2.stg2", "sapp2-mt.stg2"), menu(dev))

        click(dev, "추가")
        assertTrue(Device.type(Device.window(dev), "추가할 값", "sapp2.qa"))
        click(dev, "추가")
        // apiList is one string with ";;" between entries, and an added server goes at the end.
        assertTrue(pref.apiList.endsWith(";;sapp2-mt.stg2;;sapp2.qa"))
        click(dev, "sapp2.qa")
        assertEquals("sapp2.qa", pref.currentApiServer)
        click(dev, "삭제") // the picked one goes; the first one left is picked
        assertFalse("sapp2.qa" in pref.apiList.split(";;"))
        assertEquals("sapp2", pref.currentApiServer)

        click(dev, "sapp2.dev2")
        // The header follows the pick at once: "sapp2.dev2" gives "api : sapp2.dev2".
        assertEquals("api : sapp2.dev2", menu(dev).first())
        click(dev, "id/finishButton")
        assertTrue(dev.isFinishing)

        // the app makes its Retrofit once a process, from the chosen server: the next start's goes to sapp2.dev2
        val appConfig = ApplicationModule().provideAppConfig(app, pref, NetworkStateChecker(app))
        assertEquals("https://sapp2.dev2.jobboard.example/", RemoteModule().provideRetrofit(appConfig, OkHttpClient()).baseUrl().toString())
    }
}
