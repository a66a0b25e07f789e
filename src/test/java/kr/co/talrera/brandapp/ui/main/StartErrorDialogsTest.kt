/*
 * Covers the two ways MainActivity exits at start before reaching the web app. In the first test
 * the server fails /app/update and the network error dialog appears. Sending a report from that
 * dialog makes a request with format=json before the activity finishes. The failure switch is
 * cleared in finally so that other tests see a working server. In the second test, each unusable
 * WebView version yields a two-button dialog whose action button opens the system WebView's store
 * page and finishes the activity.
 */
package kr.co.talrera.brandapp.ui.main

import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.ui.dialog.NetworkErrorDialog
import kr.co.talrera.brandapp.ui.dialog.TwoButtonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The exit dialogs MainActivity shows at start: a failed start-up call, and no usable system WebView. */
@RunWith(AppRunner::class)
class StartErrorDialogsTest {
    /**
     * Asserts that a view with this text was found and clicked inside the dialog.
     */
    private fun click(d: Dialog, text: String) = assertTrue(Device.click(d.window!!.decorView, text))

    @Test
    fun failedUpdateShowsTheNetworkErrorDialogWhoseReportAsksTheIpAndExits() {
        Device.setWebView("120.0")
        val server = StubServer.start().fail("/app/update", true)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            click(Device.dialog()!!, "확인") // 권한 안내 -> startInit -> /app/update (500)
            // Polls for up to ten seconds of device time until the network error dialog is the one
            // shown.
            for (i in 0 until 200) if (Device.dialog() !is NetworkErrorDialog) Device.run(50, main)
            val d = Device.dialog() as NetworkErrorDialog
            assertNotNull(Device.find(d.window!!.decorView, "서버에 연결할 수 없습니다. 잠시 후 다시 시도해 주세요."))
            // A report message is typed before 로그 전송 is pressed.
            d.findViewById<EditText>(R.id.editText)!!.setText("앱이 안 열려요")
            click(d, "로그 전송")
            // The activity finishes in the background after the send, so the test polls for it.
            for (i in 0 until 200) if (!main.isFinishing) Device.run(50, main)
            assertTrue(main.isFinishing)
            assertTrue(server.received("/").any { it["format"] == "json" }) // api4.ipify.org
        } finally {
            server.fail("/app/update", false)
        }
    }

    @Test
    fun withoutAUsableWebViewTheDialogOpensTheStorePageAndExits() {
        // No WebView at all offers 설정 and a version that is too old offers 업데이트; both lead to the
        // same store page.
        for ((version, button) in listOf("none" to "설정", "60.0" to "업데이트")) {
            Device.setWebView(version)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // 권한 안내 아래에 있다
            val d = ShadowDialog.getShownDialogs().last { it is TwoButtonDialog }
            assertNotNull(Device.find(d.window!!.decorView, "종료"))
            click(d, button)
            val store = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.google.android.webview", store.dataString)
            assertTrue(main.isFinishing)
        }
    }
}
