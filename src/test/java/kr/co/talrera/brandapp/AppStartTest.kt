/*
 * Starts the real App under the host runner and checks two things. The login session controller
 * injected into App is the same instance the component's entry point returns, and the Retrofit
 * built by the remote module's provider reads a plain text body as a String.
 */
package kr.co.talrera.brandapp

import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.di.ApplicationModule
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.di.entry.getLoginSessionController
import kr.co.talrera.brandapp.network.NetworkStateChecker
import kr.co.talrera.brandapp.remote.di.RemoteModule
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import kr.co.talrera.brandapp.host.AppRunner
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url
import java.net.InetAddress

/** The app as Android starts it: App from the manifest, through Hilt_App and the Dagger component (the launcher: ui.splash.SplashAdTest). */
@RunWith(AppRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun appIsInjectedWithTheComponentsSingletons() {
        // assertSame rather than assertEquals, because the field must be the component's single
        // instance.
        assertSame(app.loginSessionController, getLoginSessionController(app))
        assertSame(getConst(app), getConst(app))
    }

    interface TextApi { @GET fun text(@Url url: String): Call<String> }

    @Test
    fun theApiRetrofitReadsAPlainTextBodyAsAString() {
        // Port 0 lets the server take a free loopback port, and the request URL below uses
        // web.port.
        val web = MockWebServer().apply { enqueue(MockResponse().setBody("OK")); start(InetAddress.getByName("127.0.0.1"), 0) }
        // The config and Retrofit are built straight from the modules' provider methods, outside
        // the component.
        val appConfig = ApplicationModule().provideAppConfig(app, app.getPrefDefault(), NetworkStateChecker(app))
        val api = RemoteModule().provideRetrofit(appConfig, OkHttpClient()).create(TextApi::class.java)
        assertEquals("OK", api.text("http://127.0.0.1:${web.port}/").execute().body())
        web.shutdown()
    }
}
