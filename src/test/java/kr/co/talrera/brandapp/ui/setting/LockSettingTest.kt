/*
 * Drives the app from its launcher under Robolectric to check the PIN lock: enrolling, changing
 * and turning it off from the lock settings, the lock on return from the background and on a cold
 * start, the fingerprint switch, and the settings screen's other rows. Each test calls start(),
 * which runs the splash until it finishes and then builds the main screen from the intent the
 * splash started. From there, next() builds the activity the current one started last and adds it
 * to shown, and back() hands a finished child's result to its caller after checking the request
 * code. Robolectric's start queues are consumed as they are read, so the order of start, next and
 * back calls matters.
 */
package kr.co.talrera.brandapp.ui.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.host.AppRunner
import kr.co.talrera.brandapp.host.Device
import kr.co.talrera.brandapp.host.server.StubServer
import kr.co.talrera.brandapp.libraries.framework.util.Crypt
import kr.co.talrera.brandapp.ui.lockscreen.FingerPrintDialog
import kr.co.talrera.brandapp.ui.lockscreen.PinLockActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kr.co.talrera.brandapp.util.Device as AppDevice

/** The settings reached from the web app's appSetting: the PIN lock (enroll, change, off), the lock on return to the foreground, fingerprint, the settings rows. */
@RunWith(AppRunner::class)
class LockSettingTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val pref = app.getPrefDefault()
    /**
     * With a null ad for the placement the splash shows no ad, so start() does not wait on one.
     */
    private val server = StubServer.start().ad(app.getString(R.string.obleria_placement_code), null)

    /** The app's activities as Android keeps them: the splash (finished) and the main screen. */
    private val shown = mutableListOf<ActivityController<*>>()
    /** What the start started besides the main screen, the latest first. */
    private lateinit var started: List<Intent>

    /**
     * Returns the main screen once startup has settled; the launcher class comes from the
     * manifest's launch intent rather than being named here.
     */
    private fun start(): MainActivity {
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // The splash decides when to close, so device time is advanced in 100 ms steps until it
        // has finished itself.
        while (!splash.get().isFinishing) Device.run(100, splash.get())
        // The main screen is built from the exact intent the splash started, so its extras reach
        // MainActivity as they would on a device.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        shown += listOf(splash, main)
        Device.run(300, main.get())
        // A dialog shown at startup is accepted with its confirm button; when no dialog is up,
        // nothing is clicked.
        Device.dialog()?.let { Device.click(it.window!!.decorView, "확인") }
        // Waits at most 100 steps of 100 ms (10 s of device time) while the app initialises or
        // logs in; once both flags are false, the remaining iterations do nothing.
        for (i in 0 until 100) if (App.isInitializing || App.isLoginProcessing) Device.run(100, main.get())
        Device.run(500, main.get())
        // generateSequence stops at the first null, so this drains every plain start the main
        // screen made, and the list is empty when it started nothing.
        started = generateSequence { shadowOf(main.get()).nextStartedActivity }.toList()
        // The for-result queue is emptied too, so later next() and back() calls see only starts
        // made after start() returned.
        while (shadowOf(main.get()).nextStartedActivityForResult != null) continue
        return main.get()
    }

    /** The home key, then the app's icon again. */
    private fun awayAndBack() {
        // Every recorded activity goes to the background and back, and the last one then gets 1 s
        // for the app's return handling, such as showing the lock.
        Device.background(shown)
        Device.foreground(shown)
        Device.run(1000, shown.last().get())
    }

    /** The activity `from` started last, as Android starts it. */
    @Suppress("UNCHECKED_CAST")
    private fun next(from: Activity): Activity {
        // Pops the newest plain start of `from`; the call throws when `from` has started nothing
        // since the last read.
        val i = shadowOf(from).nextStartedActivity
        // The built activity joins shown, so awayAndBack moves it through the background as well.
        return Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<Activity>, i).setup().also { shown += it }.get()
    }

    /** `child` finished: its result goes back to `caller`, which asked with this request code. */
    private fun back(caller: Activity, child: Activity, request: Int) {
        assertTrue(child.isFinishing)
        // Pops caller's for-result starts, newest first, until one targets child, then checks that
        // start's request code; any newer for-result starts are consumed on the way.
        assertEquals(request, generateSequence { shadowOf(caller).nextStartedActivityForResult }.first { it.intent.component == child.componentName }.requestCode)
        // Delivers child's result code and result intent to caller as its onActivityResult, then
        // gives the caller 200 ms to act on them.
        shadowOf(caller).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        Device.run(200, caller)
    }

    /**
     * Device.click takes either visible text or an "id/" name; the assert message names a target
     * that was not found, and the 150 ms run lets the click's handlers finish.
     */
    private fun click(a: Activity, what: String) = assertTrue(what, Device.click(Device.window(a), what)).also { Device.run(150, a) }

    /**
     * Each character is clicked as the key labelled with it, so "12341234" enters a PIN and then
     * its repeat.
     */
    private fun pin(lock: Activity, digits: String) = digits.forEach { click(lock, it.toString()) }

    /**
     * True when the lock layout had an animation, taken as the shake for a wrong entry; the
     * animations are cleared so the next check starts fresh.
     */
    private fun shook(lock: Activity) = shadowOf(lock.findViewById<View>(R.id.mLockLayout)!!).run { animations.isNotEmpty().also { clearAnimations() } }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /** From the web app to the lock settings: appSetting opens the settings (133), its lock row the lock settings (60). */
    private fun lockSetting(main: Activity): Pair<Activity, Activity> {
        // The page's appSetting call makes the main screen start the settings screen, and the
        // settings screen's lock row then starts the lock settings.
        Device.js(main, "appSetting", "{}")
        val setting = next(main)
        assertEquals(SettingActivity::class.java, setting.javaClass)
        click(setting, "id/mLockSettingLayout")
        return setting to next(setting)
    }

    /**
     * Enrolls a PIN by entering it twice; the lock must return to the lock settings with request
     * code 33.
     */
    private fun enroll(lockSetting: Activity, digits: String) {
        click(lockSetting, "id/mLockSettingLayout")
        val lock = next(lockSetting)
        pin(lock, digits + digits)
        back(lockSetting, lock, 33)
    }

    /**
     * The device hash that Crypt uses as its key, so the tests can compute the stored encrypted
     * PIN themselves.
     */
    private val hashId get() = AppDevice.getHashId(app, pref)!!

    @Test
    fun aPinIsEnrolledTwiceChangedAndTurnedOffWithIt() {
        val main = start()
        val (setting, lockSetting) = lockSetting(main)
        assertEquals(app.getString(R.string.setting_off), text(setting, R.id.mLockSettingStatusTextView))

        click(lockSetting, "id/mLockSettingLayout")
        var lock = next(lockSetting)
        click(lock, "취소") // the cancel key leaves the setting as it was
        back(lockSetting, lock, 33)
        assertFalse(pref.lockSetting)

        click(lockSetting, "id/mLockSettingLayout")
        lock = next(lockSetting)
        pin(lock, "1234")
        // After four digits the lock changes its title and asks for the repeat.
        assertEquals("암호 재입력", text(lock, R.id.mMainTitle))
        pin(lock, "1235") // a mismatch shakes and asks the repeat again
        assertTrue(shook(lock) && !lock.isFinishing)
        pin(lock, "1234")
        back(lockSetting, lock, 33)
        assertTrue(pref.lockSetting)
        // The stored PIN is the entered one encrypted with the device hash.
        assertEquals(Crypt.encrypt("1234", hashId), pref.keyEncryptLockPassword)

        // Changing the PIN first asks for the current one, then for the new PIN and its repeat;
        // "56785678" is both, and the lock returns with request code 35.
        click(lockSetting, "id/mChangePasswordLayout")
        lock = next(lockSetting)
        pin(lock, "1234")
        assertEquals("새로운 예시 앱 암호를 입력해 주세요.", text(lock, R.id.mSubTitle))
        pin(lock, "56785678")
        back(lockSetting, lock, 35)
        assertEquals("5678", Crypt.decrypt(pref.keyEncryptLockPassword, hashId))

        click(lockSetting, "id/mCloseBtn")
        // Closing the lock settings returns to the settings screen with request code 60, and the
        // settings screen's status text then shows the lock as on.
        back(setting, lockSetting, 60)
        assertEquals("사용", text(setting, R.id.mLockSettingStatusTextView))

        click(setting, "id/mLockSettingLayout")
        // In a fresh lock settings screen with a PIN set, the lock row starts the lock to turn it
        // off, which returns with request code 34.
        val again = next(setting)
        click(again, "id/mLockSettingLayout")
        lock = next(again)
        pin(lock, "1234") // the old PIN is wrong now
        assertTrue(shook(lock) && !lock.isFinishing)
        pin(lock, "5678")
        back(again, lock, 34)
        assertFalse(pref.lockSetting)
    }

    @Test
    fun backInTheForegroundTheLockAsksForThePinBeforeTheAppAndItsAutoLogin() {
        val main = start()
        val m = server.addMember("tester", "테스터", "p")
        // Logs the member in through the page's bridge call, using the StubServer's credentials
        // for it.
        Device.js(main, "loginFromWeb", """{"ssid":"${m.ssid}","accessToken":"${m.authKey}","memIdx":"${m.memIdx}","gb":"p","name":"tester"}""")
        Device.run(500, main)
        // With auto-login on, each return to the foreground logs in again; the next lines count
        // those requests.
        pref.autoLogin = true
        awayAndBack()
        for (i in 0 until 100) if (server.received("/app/auto-login").isEmpty()) Device.run(50, main)
        val autoLogins = server.received("/app/auto-login").size
        assertTrue(autoLogins > 0) // without the lock, the return logs in again

        pref.lockSetting = true
        pref.keyLockPassword = "2580" // a PIN stored plain by an older version
        awayAndBack()
        // With the lock on, no new auto-login request goes out before the PIN is entered.
        assertEquals(autoLogins, server.received("/app/auto-login").size)
        val lock = next(main)
        assertEquals("background", lock.intent.getStringExtra("from"))
        assertNull(Device.find(lock.window.decorView, "취소")) // it can't be dismissed
        // Adapter position 9 stays disabled, so this lock offers no key that leaves it.
        assertFalse(lock.findViewById<GridView>(R.id.mGridView)!!.adapter.isEnabled(9))
        // Back does not close the lock; it starts the home screen instead, and the lock stays.
        lock.onBackPressed()
        assertTrue(shadowOf(lock).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME) && !lock.isFinishing)

        pin(lock, "1111")
        assertTrue(shook(lock) && !lock.isFinishing)
        assertEquals(Crypt.encrypt("2580", hashId), pref.keyEncryptLockPassword) // moved to the encrypted key on the first check
        assertEquals("", pref.keyLockPassword)
        pin(lock, "2580")
        assertTrue(lock.isFinishing)
        // A correct PIN finishes the lock with result code 41 and clears the flag that the lock
        // screen is showing.
        assertEquals(41, shadowOf(lock).resultCode)
        assertFalse(App.mLockScreenShowed)
    }

    @Test
    fun aColdStartWithTheLockOnBringsTheLockOverTheMainScreen() {
        // Set before start so the splash already finds the lock on.
        pref.lockSetting = true
        start()
        // the splash started it first; the main screen, started over it, brings it back to the front
        val locks = started.filter { it.component!!.className == PinLockActivity::class.java.name }
        assertEquals(2, locks.size)
        // Both starts reorder an existing lock to the front instead of stacking a new one, and
        // both ask for confirmation.
        assertTrue(locks.all { it.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0 && it.getStringExtra("type") == "confirm" })
        Robolectric.buildActivity(PinLockActivity::class.java, locks.first()).setup() // ended with the test, as the app's process ends it
    }

    @Test
    fun theMainScreenOpenedUnderTheShownLockBringsItBack() {
        pref.lockSetting = true
        Device.setWebView("120.0")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        // Takes the lock from the splash's starts and skips the others.
        val lockIntent = generateSequence { shadowOf(splash.get()).nextStartedActivity }.first { it.component!!.className == PinLockActivity::class.java.name }
        // the lock covers the splash, which stops before it opens the main screen
        splash.pause()
        Robolectric.buildActivity(PinLockActivity::class.java, lockIntent).setup()
        splash.stop()
        while (!splash.get().isFinishing) Device.run(100, splash.get())
        val toMain = generateSequence { shadowOf(splash.get()).nextStartedActivity }.first { it.component!!.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup()
        // Every lock start the main screen makes must reorder the shown lock to the front, not add
        // a second one.
        val locks = generateSequence { shadowOf(main.get()).nextStartedActivity }.filter { it.component!!.className == PinLockActivity::class.java.name }.toList()
        assertTrue(locks.isNotEmpty() && locks.all { it.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0 })
    }

    @Test
    fun theFingerprintSettingMakesTheLockAskForAFinger() {
        val main = start()
        val (_, lockSetting) = lockSetting(main)
        // The fingerprint row stays hidden until a PIN exists.
        assertEquals(View.GONE, lockSetting.findViewById<View>(R.id.mFingerprintLayout)!!.visibility)
        enroll(lockSetting, "1470")
        assertEquals(View.VISIBLE, lockSetting.findViewById<View>(R.id.mFingerprintLayout)!!.visibility) // the device has a sensor
        // Enrolling on a device with a sensor leaves fingerprint on; each click on the row then
        // flips it.
        assertTrue(pref.fingerprintSetting)
        click(lockSetting, "id/mFingerprintLayout")
        assertFalse(pref.fingerprintSetting)
        click(lockSetting, "id/mFingerprintLayout")
        assertTrue(pref.fingerprintSetting)

        awayAndBack()
        val lock = next(main)
        Device.run(200, lock)
        // Once the lock is up, it shows the fingerprint dialog on its own.
        val dialog = Device.dialog() as FingerPrintDialog
        assertTrue(Device.fingerprint(false))
        Device.run(200, lock)
        // A failed touch leaves the dialog and the lock up with the not-recognized text; a
        // matching touch then closes both.
        assertEquals(app.getString(R.string.fingerprint_not_recognized), dialog.findViewById<TextView>(R.id.fingerprintStatus)!!.text.toString())
        assertTrue(dialog.isShowing && !lock.isFinishing)
        assertTrue(Device.fingerprint(true))
        Device.run(1500, lock)
        assertTrue(!dialog.isShowing && lock.isFinishing)
    }

    @Test
    fun theSettingsRowsOpenPushSettingsTheNoticeCentreAndTheStore() {
        // The server offers 3.8.0 for the basic update, so the settings show it beside the app's
        // own 3.7.4.
        server.update("basic", "3.8.0")
        val main = start()
        Device.dialog()?.dismiss() // the update offer
        Device.js(main, "appSetting", "{}")
        val setting = next(main)
        assertEquals("3.7.4" to "3.8.0", text(setting, R.id.mCurrentVersionTextView) to text(setting, R.id.mLatestVersionTextView))

        click(setting, "id/mPushSettingLayout")
        val push = shadowOf(setting).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, push.component!!.className)
        // Push settings open in a WebViewActivity whose URL carries the device token and the
        // consumer kind.
        assertEquals("${Const.URL_PUSH_SETTING}?device_token=${pref.deviceToken}&consumer_kind=brand", push.getStringExtra("url"))
        click(setting, "id/mNotiCenterLayout")
        assertEquals(NotiCenterActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        click(setting, "업데이트")
        // The update row opens the app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", shadowOf(setting).nextStartedActivity.dataString)

        click(setting, "id/mCloseBtn")
        assertTrue(setting.isFinishing)
        // Closing the settings screen finishes it with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(setting).resultCode)
    }

    @Test
    fun theUpdateRowComparesTheVersionsPartByPart() {
        // The latest version has fewer parts than 3.7.4, but its first part, 4 against 3, already
        // makes it newer, so the update view shows.
        server.update("basic", "4.0")
        val main = start()
        Device.dialog()?.dismiss() // the update offer
        Device.js(main, "appSetting", "{}")
        assertEquals(View.VISIBLE, next(main).findViewById<View>(R.id.mUpdateView)!!.visibility)
    }
}
