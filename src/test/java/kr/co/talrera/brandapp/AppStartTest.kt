/*
 * Checks that the app Android creates at start had its fields filled from the same component that
 * the entry-point helpers read.
 */
package kr.co.talrera.brandapp

import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.di.entry.getLoginSessionController
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import kr.co.talrera.brandapp.host.AppRunner

/** The app as Android starts it: App from the manifest, through Hilt_App and the Dagger component (the launcher: ui.splash.SplashAdTest). */
@RunWith(AppRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun appIsInjectedWithTheComponentsSingletons() {
        // The objects must be the same, not merely equal: the field holds the component's
        // singleton.
        assertSame(app.loginSessionController, getLoginSessionController(app))
        // Two lookups returning one instance shows that Const is scoped to the component.
        assertSame(getConst(app), getConst(app))
    }
}
