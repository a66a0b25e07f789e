/*
 * Exercises TokenActivity handing another app the member's access token, and the web page's
 * logout, against the shared stub server from AppStart. token() opens TokenActivity and lets it
 * run. login() completes whatever login screen the caller started. The first test chains three
 * token requests whose outcome depends on what the previous one kept: a typed login, then
 * auto-login, then the login screen again once the server's sessions are expired.
 */
package kr.co.talrera.brandapp.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.ui.login.AppStart.app
import kr.co.talrera.brandapp.ui.login.AppStart.back
import kr.co.talrera.brandapp.ui.login.AppStart.click
import kr.co.talrera.brandapp.ui.login.AppStart.next
import kr.co.talrera.brandapp.ui.login.AppStart.runUntil
import kr.co.talrera.brandapp.ui.login.AppStart.server
import kr.co.talrera.brandapp.ui.login.AppStart.type
import kr.co.talrera.brandapp.ui.login.AppStart.url
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The web app's logout, and TokenActivity handing another app the member's access token. */
@RunWith(AppRunner::class)
class TokenLogoutTest {
    /**
     * Device.run(1500, ...) gives TokenActivity time to choose between starting LoginActivity and
     * auto-login before the test looks at what it started.
     */
    private fun token(): Activity = AppStart.open(Intent(app, TokenActivity::class.java)).also { Device.run(1500, it) }

    /**
     * Takes the LoginActivity the caller started and types the ID and password into the fields
     * named by their view IDs. It submits, waits until the login screen finishes, then hands its
     * result back to the caller with back so the caller sees the outcome.
     */
    private fun login(caller: Activity): LoginActivity {
        val login = next(caller, LoginActivity::class.java)
        type(login, "idEditText", "kim")
        type(login, "pwEditText", "pw")
        click(login, "id/loginButton")
        runUntil(login) { login.isFinishing }
        back(caller, login)
        return login
    }

    @Test
    fun tokenActivityLogsInOrAutoLogsInAndHandsTheTokenBack() {
        // The password is set after addMember so that the "pw" typed in login() matches this
        // member.
        val m = server.addMember("kim", "김", "p").apply { password = "pw" }
        var token = token() // no login kept: the login screen, without find ID/PW and with the box locked
        val login = login(token)
        // Both must be false: find ID/PW is hidden and the auto-login box is disabled when the
        // login comes from TokenActivity.
        assertFalse(login.findViewById<View>(R.id.findLayout)!!.isShown || login.findViewById<View>(R.id.autoLoginCheckBox)!!.isEnabled)
        assertEquals(Activity.RESULT_OK to m.accessToken, shadowOf(token).resultCode to shadowOf(token).resultIntent.getStringExtra("accessToken"))

        token = token() // kept: auto-login
        runUntil(token) { token.isFinishing }
        assertTrue(server.received("/app/auto-login").isNotEmpty() && token.isFinishing)
        assertEquals(m.accessToken, shadowOf(token).resultIntent.getStringExtra("accessToken"))

        // From here on the server rejects the kept session, so TokenActivity has to fall back to
        // the login screen.
        server.expireSessions(true)
        token = token() // expired: the login screen again, left with back
        val again = next(token, LoginActivity::class.java)
        click(again, "id/backButton")
        back(token, again)
        assertTrue(token.isFinishing)
        // Leaving the login screen with back yields RESULT_CANCELED rather than a token.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(token).resultCode)
    }

    @Test
    fun bridgeLogoutAsksThenLogsOutOnTheServerAndShowsTheMainPage() {
        server.addMember("kim", "김", "p").password = "pw"
        val main = AppStart.main()
        Device.js(main, "login", """{"start":"p"}""")
        login(main)
        val logout = """{"autologinCheck":false,"message":"로그아웃 하시겠습니까?"}"""
        Device.js(main, "logout", logout)
        // Cancelling the confirm must change nothing: the login is kept and no logout request is
        // sent.
        click(main, "취소")
        assertTrue(app.prefDefault.login && server.received("/app/logout").isEmpty())
        Device.js(main, "logout", logout)
        click(main, "확인")
        Device.run(500, main)
        runUntil(main) { server.received("/app/logout").isNotEmpty() } // sent in the background
        // The logout request carries the device token the app had stored.
        assertEquals(app.prefDefault.deviceToken, server.received("/app/logout").single()["device_token"])
        assertFalse(app.prefDefault.login || app.prefDefault.accessToken.isNotEmpty())
        assertEquals(kr.co.talrera.brandapp.constants.Const.URL_MOBILE_MAIN, url(main))
    }
}
