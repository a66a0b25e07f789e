/*
 * Runs the app from its launcher activity to the loaded web app and checks what reached the stub
 * server on the way. start() builds the splash from the launch intent and waits until it finishes,
 * then builds MainActivity from the intent the splash started. It accepts a dialog if one is up
 * and polls until App's init and login flags clear. answer() acts as Android for activities
 * MainActivity started: it opens one, clicks a button and feeds the result back. start() is reused
 * within a test to simulate restarts, so server state such as members and session expiry carries
 * from one start to the next.
 */
package kr.co.talrera.brandapp.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.tutorial.TutorialActivity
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

/** The app's start as a user runs it: launcher, permission dialog, update, FCM, init, tutorial and push agreement, login, first page. */
@RunWith(AppRunner::class)
class ColdStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * No ad is configured for the app's placement code, so the splash gets none and no splash ad
     * view remains on MainActivity.
     */
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null)

    /** From the launcher activity (and "확인" on the permission dialog when it shows) until the first page is loaded. */
    private fun start(): ActivityController<MainActivity> {
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        while (!splash.isFinishing) Device.run(100, splash)
        // MainActivity receives the very intent the splash started, extras included.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        Device.run(300, main.get())
        // A dialog may or may not be up at this point; if one is, its 확인 is clicked.
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        // Waits up to 100 steps of 100 ms while App reports init or login in progress, then half a
        // second more for the page.
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main.get())
        Device.run(500, main.get())
        return main
    }

    /** Starts what the main screen started, clicks there, and hands its result back as Android does. */
    private fun answer(main: MainActivity, started: Intent, text: String): Activity {
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
        assertTrue(Device.click(a.window.decorView, text))
        Device.run(1200, a)
        // Delivers to MainActivity the result code and intent that onActivityResult would get for
        // the started intent.
        shadowOf(main).receiveResult(started, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        Device.run(300, main)
        return a
    }

    /**
     * This is the last URL loaded into the main WebView, which can differ from the one currently
     * shown.
     */
    private fun url(main: Activity) = shadowOf(Device.webView(main.window.decorView)).lastLoadedUrl

    @Test
    fun coldStartGoesThroughInitTutorialAndPushAgreementToTheWebApp() {
        val controller = start()
        val main = controller.get()
        assertEquals(3, server.received("/code/consts").size) // splash's ad time; main's slack token and sentry flag
        assertEquals("374", server.received("/app/update").first()["app_version"])
        // The server knows exactly one device, the one that init registered.
        assertEquals(setOf(server.received("/app/init").first()["device_id"]), server.devices().keys)
        assertEquals(app.prefDefault.URL_MOBILE_MAIN, url(main))
        assertNull(main.window.decorView.findViewById(R.id.obleria_splash_ad))
        assertFalse(main.window.decorView.findViewById<View>(R.id.obleria_logo)!!.isShown)
        // Collects every intent MainActivity started, keyed by class name; a class started twice
        // keeps its last intent.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.associateBy { it.component!!.className }

        val push = answer(main, started[PushAgreeGuideDialogActivity::class.java.name]!!, "예, 받을게요")
        // The push setting is sent in the background, so the test polls until it arrives.
        for (i in 0 until 100) if (server.received("/noti/settings/push").isEmpty()) Device.run(50, main)
        assertEquals("y", server.received("/noti/settings/push").single()["push_all_yn"])
        assertTrue(push.findViewById<TextView>(R.id.textView)!!.text.contains("동의 처리가 완료"))
        assertTrue(push.isFinishing && app.prefDefault.hasAgreedPush)

        val tutorial = started[TutorialActivity::class.java.name]!!
        // Answering the tutorial with 로그인 makes MainActivity start LoginActivity; the same intent
        // is then answered again with 회원가입.
        answer(main, tutorial, "로그인")
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        answer(main, tutorial, "회원가입")
        // join_1 marks a sign-up from the tutorial's first page.
        assertTrue(url(main).startsWith(Const.WEB_BASE_URL + "/join?") && url(main).endsWith("join_1&inner_term=m"))
        controller.pause().stop().destroy()
    }

    @Test
    fun webLoginMakesTheNextStartLogInUntilTheSessionExpires() {
        var main = start()
        val m = server.addMember("tester", "테스터", "p")
        // Simulates the page's bridge call with the member's ssid, auth key and index.
        Device.js(main.get(), "loginFromWeb", """{"ssid":"${m.ssid}","accessToken":"${m.authKey}","memIdx":"${m.memIdx}","gb":"p","name":"tester"}""")
        // Polls until the persist request has been answered and login is set.
        for (i in 0 until 100) if (!app.prefDefault.login) Device.run(50, main.get()) // the persist's answer
        assertEquals(m.memIdx, server.received("/app/persist").single()["m"])
        main.pause().stop().destroy()

        main = start()
        // This is the server's current token for the member, which the auto-login request of the
        // next start must carry.
        val token = server.members()[m.memIdx]!!.accessToken
        assertTrue(server.received("/app/auto-login").any { it["access_token"] == token })
        assertTrue(app.prefDefault.login && app.prefDefault.autoLogin)
        assertEquals(app.prefDefault.URL_MOBILE_MAIN, url(main.get()))
        main.pause().stop().destroy()

        // The kept session is now rejected, so the next start must toast, log the failure with the
        // same token and turn auto-login off.
        server.expireSessions(true)
        main = start()
        assertEquals("세션이 만료되었습니다. 다시 로그인 해 주세요.", ShadowToast.getTextOfLatestToast())
        // The log request may arrive after the page loads, so the check is polled.
        val logged = { server.received("/execute/log-save").any { it["log_type"] == "autoLoginError" && it["access_token"] == token } }
        for (i in 0 until 100) if (!logged()) Device.run(50, main.get())
        assertTrue(logged())
        assertFalse(app.prefDefault.autoLogin)
        assertEquals(app.prefDefault.URL_MOBILE_MAIN, url(main.get()))
        main.pause().stop().destroy()
    }

    @Test
    fun aNewFcmTokenIsStoredThenTheNextOneTakesOverTheAppsDataOnTheServer() {
        val main = start()
        Device.newToken(main.get(), "fcm-1") // the first token: no earlier data to move
        assertEquals("fcm-1", app.prefDefault.deviceToken)
        assertTrue(server.received("/app/app-data-transfer").isEmpty())
        // A second token triggers the transfer request, and the new token is stored once the
        // transfer is answered.
        Device.newToken(main.get(), "fcm-2")
        for (i in 0 until 100) if (app.prefDefault.deviceToken != "fcm-2") Device.run(50, main.get()) // the transfer's answer
        val transfer = server.received("/app/app-data-transfer").single()
        assertEquals("fcm-1" to "fcm-2", transfer["previous_device_token"] to transfer["device_token"])
        assertEquals("fcm-2", app.prefDefault.deviceToken)
        main.pause().stop().destroy()
    }
}
