/*
 * Drives the app's sign-in and account-linking flows for the providers kakao, naver, google, apple
 * and facebook, with a fake server and app taken from AppStart. Each test seeds a member on
 * server, starts the main screen and issues the web app's bridge calls through Device.js. It then
 * walks the provider's dialog with signIn or signInWithFacebook. The results are checked on the
 * server's member record, in app.prefDefault and in the scripts the web view ran. Every result
 * arrives later, so each trigger is followed by runUntil before anything is asserted.
 */
package kr.co.talrera.brandapp.ui.login

import android.app.Activity
import android.widget.TextView
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.facebook.FacebookActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.ui.login.AppStart.app
import kr.co.talrera.brandapp.ui.login.AppStart.back
import kr.co.talrera.brandapp.ui.login.AppStart.click
import kr.co.talrera.brandapp.ui.login.AppStart.next
import kr.co.talrera.brandapp.ui.login.AppStart.runUntil
import kr.co.talrera.brandapp.ui.login.AppStart.server
import kr.co.talrera.brandapp.ui.login.AppStart.type
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login and account linking through the sign-in providers, from the web app's calls and the login screen. */
@RunWith(AppRunner::class)
class SnsLoginTest {
    /**
     * Logs kim in with the password "pw" on the login screen opened by the web app's login call,
     * so that tests can then link accounts as a logged-in member.
     */
    private fun passwordLogin(main: MainActivity) {
        Device.js(main, "login", """{"start":"p"}""")
        val login = next(main, LoginActivity::class.java)
        type(login, "idEditText", "kim")
        type(login, "pwEditText", "pw")
        click(login, "id/loginButton")
        // Waits until the login screen closes itself, then returns to main so later calls act on
        // the main screen again.
        runUntil(login) { login.isFinishing }
        back(main, login)
    }

    /** The provider's sign-in as the person goes through it: its dialog, or Apple's page in the app's dialog. */
    private fun signIn(a: Activity, provider: String, button: String = "동의하고 계속하기") {
        // Waits for the provider's dialog first, since the button to press or the page to follow
        // belongs to it.
        runUntil(a) { Device.dialog()?.isShowing == true }
        // Apple is answered by following its authorize link with the account, and Google by
        // pressing "계속". The others press button, so passing "이메일 제공 안 함" signs in while declining
        // the email.
        when (provider) {
            "apple" -> Device.link(a, "/login/sign-in-with/authorize?provider=apple.com&account=user%40icloud.example")
            else -> click(a, if (provider == "google") "계속" else button)
        }
        // Gives the signed-in result time to be handled before the caller checks it.
        Device.run(1500, a)
    }

    /** Facebook's sign-in: the SDK's screens open the browser on the dialog page, whose link redirects back to the app. */
    private fun signInWithFacebook(main: MainActivity, link: String) {
        // The script "loggedIn()" is what the web view is expected to run once the login succeeds.
        Device.js(main, "socailLogin", """{"provider":"facebook","gb":"p","script":"loggedIn()"}""")
        val facebook = next(main, FacebookActivity::class.java)
        Device.run(300, facebook)
        // Builds the custom tab screen by hand from the intent the SDK screen started. Its calling
        // activity is set to that screen so the result goes back there.
        val tab = Robolectric.buildActivity(CustomTabMainActivity::class.java, shadowOf(facebook).nextStartedActivity)
            .also { shadowOf(it.get()).setCallingActivity(facebook.componentName) }.setup()
        Device.run(300, tab.get())
        // The tab must hand its intent to a browser; following link then stands for the person
        // confirming on the dialog page.
        assertTrue(Device.browse(tab.get(), shadowOf(tab.get()).nextStartedActivity))
        Device.link(tab.get(), link)
        // The redirect reaches CustomTabActivity, and the intent it starts is delivered to the tab
        // as a new intent.
        tab.newIntent(shadowOf(next(tab.get(), CustomTabActivity::class.java)).nextStartedActivity)
        // The screens are unwound in the reverse of the order they opened: the tab first, then the
        // SDK screen.
        back(facebook, tab.get())
        back(main, facebook)
    }

    @Test
    fun facebookLogsInTheLinkedMember() {
        server.addMember("kim", "김", "p").providers["facebook"] = "user@fb.example"
        val main = AppStart.main()
        signInWithFacebook(main, "/v16.0/dialog/oauth/confirm?account=user%40fb.example")
        runUntil(main) { app.prefDefault.login }
        // Compares provider and token as one pair, so a mismatch in either fails the test.
        assertEquals("facebook" to server.member("kim").accessToken, app.prefDefault.loginProvider to app.prefDefault.accessToken)
        runUntil(main) { "javascript:loggedIn()" in Device.scripts(Device.webView(main.window.decorView)) }
        assertTrue(Device.scripts(Device.webView(main.window.decorView)).contains("javascript:loggedIn()"))
    }

    @Test
    fun facebookWithoutTheEmailAsksAgain() {
        server.addMember("kim", "김", "p").providers["facebook"] = "user@fb.example"
        val main = AppStart.main()
        // "decline=email" withholds the email, so no login is made and a dialog asks to sign in
        // again.
        signInWithFacebook(main, "/v16.0/dialog/oauth/confirm?account=user%40fb.example&decline=email")
        runUntil(main) { Device.dialog()?.isShowing == true }
        assertEquals("이메일 정보 제공에 동의해 주셔야 로그인할 수 있습니다. 다시 로그인해 주세요.",
            Device.dialog()!!.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    @Test
    fun kakaoLinksThenLogsInAndAsksAgainWithoutTheEmail() {
        // kim has a password but is not logged in yet, so the first link is refused. The kakao
        // login after it is also refused, because no member is linked to kakao.
        server.addMember("kim", "김", "p").password = "pw"
        val main = AppStart.main()
        Device.js(main, "linkAccount", """{"provider":"kakao","gb":"p","script":"linked()"}""")
        signIn(main, "kakao")
        assertEquals("로그인이 필요합니다.", ShadowToast.getTextOfLatestToast()) // link refused
        Device.js(main, "socailLogin", """{"provider":"kakao","gb":"p","script":""}""")
        signIn(main, "kakao")
        assertEquals("연결된 회원 정보가 없습니다. 회원가입 후 계정을 연결해 주세요.", ShadowToast.getTextOfLatestToast()) // token refused

        // The same link call succeeds once kim is logged in by password.
        passwordLogin(main)
        Device.js(main, "linkAccount", """{"provider":"kakao","gb":"p","script":"linked()"}""")
        signIn(main, "kakao")
        runUntil(main) { "kakao" in server.member("kim").providers }
        assertEquals("user@kakao.example", server.member("kim").providers["kakao"])
        assertTrue(Device.scripts(Device.webView(main.window.decorView)).contains("javascript:linked()"))
        // Logs out and confirms the question, so the next login starts with no one signed in.
        Device.js(main, "logout", """{"autologinCheck":false,"message":"로그아웃 하시겠습니까?"}""")
        click(main, "확인")

        Device.js(main, "login", """{"start":"p"}""")
        val login = next(main, LoginActivity::class.java)
        click(login, "text/카카오 로그인")
        // Signs in but declines the email, which raises the dialog confirmed on the next line.
        signIn(login, "kakao", "이메일 제공 안 함")
        click(login, "확인") // the email is needed: sign in again
        signIn(login, "kakao")
        runUntil(login) { login.isFinishing }
        back(main, login)
        // The successful kakao login must set the login flag, both the current and the last
        // provider, and kim's member index.
        with(app.prefDefault) {
            assertEquals(listOf(true, "kakao", "kakao", server.member("kim").memIdx), listOf(this.login, loginProvider, lastLoginProvider, memIdx))
        }
    }

    @Test
    fun naverGoogleAndAppleLinkAndLogIn() {
        server.addMember("kim", "김", "p").password = "pw"
        val main = AppStart.main()
        passwordLogin(main)
        // Waits for the server to record each link before starting the next one, so the three
        // sign-ins never overlap.
        for (provider in listOf("naver", "google", "apple")) {
            Device.js(main, "linkAccount", """{"provider":"$provider","gb":"p","script":""}""")
            signIn(main, provider)
            runUntil(main) { provider in server.member("kim").providers }
        }
        assertEquals(setOf("naver", "google", "apple"), server.member("kim").providers.keys)
        // Logs out before each provider so that each login is made by that provider alone.
        for (provider in listOf("naver", "google", "apple")) {
            Device.js(main, "logout", """{"autologinCheck":false,"message":"로그아웃 하시겠습니까?"}""")
            click(main, "확인")
            Device.js(main, "socailLogin", """{"provider":"$provider","gb":"p","script":""}""")
            signIn(main, provider)
            runUntil(main) { app.prefDefault.loginProvider == provider }
            assertEquals(provider to server.member("kim").accessToken, app.prefDefault.loginProvider to app.prefDefault.accessToken)
        }
        // a new window's page links its account too
        Device.js(main, "openWindowSlide", """{"url":"/my/sns","https":true}""")
        val window = next(main, WebViewActivity::class.java)
        // Clears the links so that the check below can only pass through the window's own link
        // call.
        server.member("kim").providers.clear()
        Device.js(window, "linkAccount", """{"provider":"naver","gb":"p","script":"linked()"}""")
        signIn(window, "naver")
        runUntil(window) { "naver" in server.member("kim").providers }
        assertEquals("user@naver.example", server.member("kim").providers["naver"])
    }

    @Test
    fun appleSignInOutlivesTheLoginScreensRecreation() {
        // Builds the login screen alone, without the main screen or a member, since only the
        // dialog's survival is checked.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        click(login.get(), "id/appleLoginButton")
        runUntil(login.get()) { Device.dialog()?.isShowing == true }
        login.recreate() // a rotation: the screen and its sign-in dialog are made again
        Device.run(300, login.get())
        // The Apple sign-in must still be the fragment tagged "apple_login" after the screen is
        // made again.
        assertTrue(login.get().supportFragmentManager.findFragmentByTag("apple_login") is AppleLoginFragment)
    }

    @Test
    fun aTokenWhileAWindowIsOverTheLoginScreenLeavesThePasswordLogin() {
        server.addMember("kim", "김", "p").password = "pw"
        val main = AppStart.main()
        Device.js(main, "login", """{"start":"p"}""")
        val login = next(main, LoginActivity::class.java)
        click(login, "text/카카오 로그인")
        runUntil(login) { Device.dialog()?.isShowing == true }
        // Lets the kakao dialog settle, then opens a window over the login screen from the find-id
        // button.
        Device.run(1000, login)
        Device.click(login.window.decorView, "id/findIdButton")
        val window = next(login, WebViewActivity::class.java)
        click(window, "동의하고 계속하기") // the token comes while the window is on top: not sent
        back(login, window)
        type(login, "idEditText", "kim")
        type(login, "pwEditText", "pw")
        click(login, "id/loginButton")
        runUntil(login) { login.isFinishing }
        // The password login still finishes the screen, so the token given under the window did
        // not get in its way.
        assertTrue(login.isFinishing)
    }

    @Test
    fun aTokenWhileAWindowIsOverTheMainScreenLeavesThePasswordLogin() {
        server.addMember("kim", "김", "p").password = "pw"
        val main = AppStart.main()
        Device.js(main, "socailLogin", """{"provider":"kakao","gb":"p","script":""}""")
        // Opens the kakao dialog from the web app, then covers the main screen with a new window
        // before answering it.
        runUntil(main) { Device.dialog()?.isShowing == true }
        Device.js(main, "openWindowSlide", """{"url":"/recruit","https":true}""")
        val window = next(main, WebViewActivity::class.java)
        click(window, "동의하고 계속하기") // the token comes while the window is on top: not sent
        back(main, window)
        passwordLogin(main)
        // The password login still succeeds after the token that came under the window.
        assertTrue(app.prefDefault.login)
    }
}
