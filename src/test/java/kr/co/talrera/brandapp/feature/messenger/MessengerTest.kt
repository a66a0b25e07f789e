package kr.co.talrera.brandapp.feature.messenger

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The messenger from the app's start: web login, the next start's auto-login, the page's openMessenger. */
@RunWith(AppRunner::class)
class MessengerTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null).set(
        """{"members":[{"id":"tester","name":"테스터","gb":"p","memIdx":"1001","authKey":"k1","ssid":"s1"},
        {"id":"hr","name":"김담당","gb":"c","memIdx":"2001"}],"failing":[],"messenger":{"rooms":[
        {"roomNo":1,"hiringSpecSeq":500,"hispTitle":"UXUI 디자이너","member":"1001","partner":"2001","company":"(주)예시식당"}],
        "messages":[{"roomNo":1,"memNo":"2001","msg":"안녕하세요, 제안드립니다.","regDt":"2026-01-05 09:00:00"}]}}"""
    )
    private val data get() = server.state.messenger

    private fun start(): ActivityController<MainActivity> {
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        while (!splash.isFinishing) Device.run(100, splash)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        Device.run(300, main.get())
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main.get())
        return main
    }

    /** Logs in on the web, starts again (auto-login gives the member number), then the page opens the messenger. */
    private fun messenger(ready: (Activity) -> Boolean): Activity {
        val first = start()
        Device.js(first.get(), "loginFromWeb", """{"ssid":"s1","accessToken":"k1","memIdx":"1001","gb":"p","name":"tester"}""")
        Device.run(500, first.get())
        first.pause().stop().destroy()
        val main = start().get()
        while (shadowOf(main).nextStartedActivity != null) continue // the start's own screens
        Device.js(main, "openMessenger", "{}")
        Device.run(500, main)
        val next = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val home = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        for (i in 0 until 50) if (!ready(home)) Device.run(200, home) // answers come later on a busy machine
        return home
    }

    private fun texts(v: View): List<String> = (if (v is ViewRootForTest) Device.nodes(v.semanticsOwner.rootSemanticsNode, ArrayList())
        .flatMap { (Device.property(it, "Text") as? List<*>).orEmpty().map { t -> t.toString() } } else emptyList()) +
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun Activity.texts() = texts(window.decorView)
    private fun Activity.shown() = texts(Device.window(this))
    private fun Activity.click(what: String) = assertTrue(what, Device.click(Device.window(this), what)).also { Device.run(1500, this) }

    @Test
    fun agreementFirstThenTheBlacklistDialogCloses() {
        data.unagreed.add("1001")
        data.blacklist["1001"] = "2026-02-01"
        val home = messenger { it.texts().contains("메시지 서비스 이용 동의") }
        assertTrue(home.texts().contains("메시지 서비스 이용 동의"))
        home.click("동의합니다.")
        assertFalse(data.unagreed.contains("1001"))
        assertTrue(home.shown().contains("메시지 서비스 이용 불가 안내"))
        home.click("닫기")
        assertTrue(home.isFinishing)
    }
}
