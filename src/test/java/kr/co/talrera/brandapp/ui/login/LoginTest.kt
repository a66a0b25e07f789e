/*
 * Tests of ID and password login started by the web app's js "login" call. member registers a stub
 * member whose name is "회원" plus the id and whose password is "pw-" plus the id. Each test then
 * opens the login screen from MainActivity and checks three things: the toasts, the requests the
 * stub server received on "/app/login", and what prefDefault keeps. The buttons ignore taps within
 * 1 s, which is why the tests run 1000 between most taps.
 */
package kr.co.talrera.brandapp.ui.login

import android.view.View
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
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
import org.robolectric.shadows.ShadowToast

/** ID/password login from the web app's login call (js:login), person and company, and its error paths. */
@RunWith(AppRunner::class)
class LoginTest {
    /**
     * gb is the member type the tests use: "p" for a person and "c" for a company.
     */
    private fun member(id: String, gb: String) = server.add(StubServer.Member().apply {
        this.id = id; name = "회원$id"; this.gb = gb; password = "pw-$id"
    })

    @Test
    fun personLoginIsSentEncryptedAndItsResultLoadsTheUrl() {
        val m = member("kim", "p")
        val main = AppStart.main()
        Device.js(main, "login", """{"start":"p","p":{"url":"/mypage","https":true}}""")
        val login = next(main, LoginActivity::class.java)
        click(login, "id/loginButton") // empty ID
        assertEquals("로그인 아이디를 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        type(login, "idEditText", "kim")
        click(login, "id/loginButton") // within the 1 s throttle: not taken
        // Still one toast, so the throttled tap did nothing.
        assertEquals(1, ShadowToast.shownToastCount())
        Device.run(1000, login)
        click(login, "id/loginButton") // empty password
        assertEquals("패스워드를 입력해 주세요.", ShadowToast.getTextOfLatestToast())
        Device.run(1000, login)
        type(login, "pwEditText", "wrong")
        click(login, "id/loginButton")
        // Waits until the request has been seen and the app has finished handling it.
        runUntil(login) { server.received("/app/login").isNotEmpty() && !App.isLoginProcessing }
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", ShadowToast.getTextOfLatestToast())
        Device.run(1000, login) // the 1 s throttle
        type(login, "pwEditText", "pw-kim")
        click(login, "id/loginButton")
        click(login, "id/loginButton") // a double tap sends once
        runUntil(login) { login.isFinishing }
        val sent = server.received("/app/login")
        // Two requests: the wrong password, then the right one sent once despite the double tap.
        assertEquals(2, sent.size)
        // uid is not the plain "kim", so the ID goes out encrypted. mem_gb follows the tab, and
        // auto_login is "y" because the box is checked by default.
        assertTrue(sent.last()["uid"] != "kim" && sent.last()["mem_gb"] == "p" && sent.last()["auto_login"] == "y")
        back(main, login)
        assertEquals("https://brandapp-m.company.example/mypage", url(main))
        with(app.prefDefault) {
            assertTrue(this.login && autoLogin)
            // An ID/password login stores "talrera" as its provider, along with the member's
            // index, account and token.
            assertEquals(listOf(m.memIdx, "kim", "talrera", m.accessToken), listOf(memIdx, loginAccount, loginProvider, accessToken))
        }
    }

    @Test
    fun aFlaggedCompanyGetsInWithItsCeoNameAndNumber() {
        // A flagged company is refused until its CEO name and business number are given. The stub
        // holds the number as "1234567890".
        val m = member("acme", "c").apply { flagged = true; ceoName = "홍길동"; csn = "1234567890" }
        val main = AppStart.main()
        // Starting on "c" with an "alert" locks the tabs, and that text is shown when the other
        // tab is tapped.
        Device.js(main, "login", """{"start":"c","alert":"기업회원 로그인만 가능합니다.","c":{"url":"/company","https":true}}""")
        val login = next(main, LoginActivity::class.java)
        click(login, "id/personTabButton") // locked: start c with an alert
        assertTrue(Device.find(Device.window(login), "text/기업회원 로그인만 가능합니다.") != null)
        click(login, "확인")
        // After the alert the company tab is still selected.
        assertTrue(login.findViewById<android.widget.RadioButton>(R.id.companyTabButton)!!.isChecked)
        type(login, "idEditText", "acme")
        type(login, "pwEditText", "pw-acme")
        click(login, "id/loginButton")
        // The restriction dialog appears only after the server answers.
        runUntil(login) { Device.dialog()?.isShowing == true }
        click(login, "확인") // 로그인이 제한되었어요
        // The restriction reveals the CEO name field, and the screen now needs both extra fields.
        assertTrue(login.findViewById<View>(R.id.ceoNmEditText)!!.isShown)
        Device.run(1000, login)
        click(login, "id/loginButton") // no business number
        assertEquals("사업자번호를 입력해주세요", ShadowToast.getTextOfLatestToast())
        type(login, "companyNoEditText", "123-45-67890")
        Device.run(1000, login)
        click(login, "id/loginButton") // no CEO name
        assertEquals("대표자명을 입력해주세요", ShadowToast.getTextOfLatestToast())
        type(login, "ceoNmEditText", "홍길동")
        Device.run(1000, login)
        click(login, "id/loginButton")
        runUntil(login) { login.isFinishing }
        // The number was typed as "123-45-67890" but sent as "1234567890", without hyphens,
        // together with the CEO name.
        assertEquals("홍길동" to "1234567890", server.received("/app/login").last().let { it["ceo_nm"] to it["csn"] })
        back(main, login)
        assertEquals("https://brandapp-m.company.example/company", url(main))
        // A company login stores userType "c".
        assertEquals("c" to m.memIdx, app.prefDefault.userType to app.prefDefault.memIdx)
    }

    @Test
    fun aFailingLoginSaysSo() {
        member("kim", "p")
        // The stub now fails every "/app/login" request.
        server.fail("/app/login", true)
        val main = AppStart.main()
        Device.js(main, "login", """{"start":"p"}""")
        val login = next(main, LoginActivity::class.java)
        type(login, "idEditText", "kim")
        type(login, "pwEditText", "pw-kim")
        click(login, "id/loginButton")
        // A single tap leads to three "/app/login" requests, so the wait ends only after the third
        // and once processing has stopped.
        runUntil(login) { server.received("/app/login").size == 3 && !App.isLoginProcessing }
        Device.run(500, login)
        assertEquals(app.getString(R.string.login_fail), ShadowToast.getTextOfLatestToast())
        // The screen stays open and no login is saved.
        assertFalse(login.isFinishing || app.prefDefault.login)
    }
}
