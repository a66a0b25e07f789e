/*
 * Exercises two screens MainActivity starts on a first run: the push agreement guide and the
 * tutorial. The push test makes the push-settings endpoint fail and answers no. It checks that the
 * guide stays open with its buttons for a retry, then lets the endpoint succeed and waits for the
 * second answer. The tutorial test reopens the intent MainActivity started for each later page and
 * checks that sign-up sends the main page to a join URL tagged with that page. It then checks that
 * the close button cancels without loading anything.
 */
package kr.co.talrera.brandapp.ui.login

import android.app.Activity
import android.view.View
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity
import kr.co.talrera.brandapp.ui.login.AppStart.back
import kr.co.talrera.brandapp.ui.login.AppStart.click
import kr.co.talrera.brandapp.ui.login.AppStart.server
import kr.co.talrera.brandapp.ui.login.AppStart.url
import kr.co.talrera.brandapp.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The first start's push agreement refused, and the tutorial's later pages and its close button. */
@RunWith(AppRunner::class)
class TutorialPushTest {
    @Test
    fun pushRefusalIsSentAndAFailingRequestKeepsTheButtons() {
        // Every request to this path fails until the second fail call switches it off, so the
        // first refusal cannot complete.
        server.fail("/noti/settings/push", true)
        val main = AppStart.main()
        val push = AppStart.next(main, PushAgreeGuideDialogActivity::class.java)
        click(push, "아니요")
        Device.run(1500, push)
        assertTrue(push.findViewById<View>(R.id.buttonLayout)!!.isShown && !push.isFinishing)
        server.fail("/noti/settings/push", false)
        click(push, "아니요")
        for (i in 0 until 100) if (!push.isFinishing) Device.run(50, push) // the answer to the second request
        assertEquals("n", server.received("/noti/settings/push").last()["push_all_yn"])
        assertTrue(push.findViewById<android.widget.TextView>(R.id.textView)!!.text.contains("수신 거부 처리가 완료"))
        assertTrue(push.isFinishing)
    }

    @Test
    fun signUpFromEachLaterPageAndTheCloseButton() {
        val main = AppStart.main()
        // Drains the started intents until the tutorial's, skipping others such as the push guide;
        // this one intent is reused for every page.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component!!.className == TutorialActivity::class.java.name }
        for (page in 2..4) {
            val tutorial = AppStart.open(started)
            // Page 2 takes one left swipe and page 4 takes three, each given a second to settle.
            repeat(page - 1) {
                Device.swipe(tutorial.window.decorView, "left")
                Device.run(1000, tutorial)
            }
            click(tutorial, "회원가입")
            back(main, tutorial)
            // For page 3, the URL must contain join_3& after the join path.
            assertTrue(url(main)!!.startsWith(Const.WEB_BASE_URL + "/join?") && url(main)!!.contains("join_$page&"))
        }
        val shown = url(main)
        val tutorial = AppStart.open(started)
        Device.tap(tutorial.window.decorView, 336f, 24f) // the X
        Device.run(300, tutorial)
        assertTrue(tutorial.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tutorial).resultCode)
        back(main, tutorial)
        // The close button must leave the main page's last loaded URL unchanged.
        assertEquals(shown, url(main))
    }
}
