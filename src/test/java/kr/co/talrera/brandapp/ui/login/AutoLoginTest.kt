/*
 * Tests of what the login screen leaves for the next start. logIn opens the login screen from
 * MainActivity's js "login" call, optionally turns auto-login off through its confirmation dialog,
 * submits kim/pw, and hands the result back to main. Each later AppStart.main() is a new start in
 * the same process and preferences. So prefDefault and the stub server's received
 * "/app/auto-login" requests show whether the stored session was used. The last test follows the
 * screen's other buttons to the pages they open.
 */
package kr.co.talrera.brandapp.ui.login

import android.widget.CheckBox
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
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
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** What the login screen keeps for the next start (auto-login), and its other ways out: find ID/PW, sign up. */
@RunWith(AppRunner::class)
class AutoLoginTest {
    /**
     * Returns the finished login screen once its result has gone back to main.
     */
    private fun logIn(main: MainActivity, autoLogin: Boolean): LoginActivity {
        Device.js(main, "login", """{"start":"p"}""")
        val login = next(main, LoginActivity::class.java)
        if (!autoLogin) {
            click(login, "id/autoLoginCheckBox") // unchecking asks first
            // The box stays checked while the question is open, and only "확인" clears it.
            assertTrue(login.findViewById<CheckBox>(R.id.autoLoginCheckBox)!!.isChecked)
            click(login, "확인")
            assertFalse(login.findViewById<CheckBox>(R.id.autoLoginCheckBox)!!.isChecked)
        }
        type(login, "idEditText", "kim")
        type(login, "pwEditText", "pw")
        click(login, "id/loginButton")
        // The screen finishing is the sign that the login answer arrived; back then delivers the
        // result to main.
        runUntil(login) { login.isFinishing }
        back(main, login)
        return login
    }

    @Test
    fun autoLoginKeepsTheNextStartLoggedInUntilItExpires() {
        // Member kim, a person ("p"), with password "pw" so that logIn's input matches.
        val m = server.addMember("kim", "김", "p").apply { password = "pw" }
        logIn(AppStart.main(), true)
        // The second start sends the stored access token to /app/auto-login.
        AppStart.main()
        assertTrue(server.received("/app/auto-login").any { it["access_token"] == m.accessToken })
        assertTrue(app.prefDefault.login && app.prefDefault.autoLogin)

        // The stub now rejects sessions, so the third start's auto-login fails. That failure shows
        // the expiry toast and clears the login flag.
        server.expireSessions(true)
        AppStart.main()
        assertEquals("세션이 만료되었습니다. 다시 로그인 해 주세요.", ShadowToast.getTextOfLatestToast())
        assertFalse(app.prefDefault.login)
    }

    @Test
    fun withoutAutoLoginTheNextStartIsLoggedOut() {
        server.addMember("kim", "김", "p").password = "pw"
        logIn(AppStart.main(), false)
        assertTrue(app.prefDefault.login && !app.prefDefault.autoLogin)
        AppStart.main()
        assertFalse(app.prefDefault.login)
        // With auto-login off, no auto-login request is made at all.
        assertTrue(server.received("/app/auto-login").isEmpty())
    }

    @Test
    fun findIdAndPasswordOpenTheirPagesAndSignUpReturnsTheRegisterUrl() {
        val main = AppStart.main()
        Device.js(main, "login", """{"start":"p"}""")
        val login = next(main, LoginActivity::class.java)
        click(login, "id/findIdButton")
        val find = next(login, WebViewActivity::class.java)
        // The web view loads its url after the screen opens, so the test waits for it.
        runUntil(find) { url(find) != null }
        assertEquals(Const.WEB_BASE_URL + "/member/find-id", url(find))
        click(login, "id/companyTabButton")
        // Waits out the 1000 before the next button tap.
        Device.run(1000, login)
        click(login, "id/findPwButton")
        // The company tab adds "?type=company". This is read from the started intent's "url"
        // extra, not from a loaded page.
        assertEquals(Const.WEB_BASE_URL + "/member/find-pw?type=company", next(login, WebViewActivity::class.java).intent.getStringExtra("url"))
        click(login, "id/personTabButton")
        click(login, "id/signUpButton")
        assertTrue(login.isFinishing)
        back(main, login)
        // Sign-up closes the login screen, and main then loads WEB_BASE_URL + "/join".
        assertEquals(Const.WEB_BASE_URL + "/join", url(main))
    }
}
