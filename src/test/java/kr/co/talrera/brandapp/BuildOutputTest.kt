/*
 * Asserts that values from the merged manifest and the linked resources are visible to code
 * running on the test host.
 */
package kr.co.talrera.brandapp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kr.co.talrera.brandapp.libraries.framework.extensions.getVersionNoDot
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The host sees the app the build made: its merged manifest and the resources linked under the checked-in R. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildOutputTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun manifestAndResourcesReachTheApp() {
        assertEquals("3.7.4", OsUtil.getVersionName(context))
        // The version name with its dots removed, read as an integer: 3.7.4 becomes 374. It is
        // read both through OsUtil and through the Context extension.
        assertEquals(374, OsUtil.getVersionNoDot(context))
        assertEquals(374, context.getVersionNoDot())
        assertEquals(34, OsUtil.getTargetSdkVersion(context))
        // The id from R resolves to the entry named app_name, so R and the linked resource table
        // agree.
        assertEquals("app_name", context.resources.getResourceEntryName(R.string.app_name))
        assertEquals("brandapp", context.getString(R.string.app_name))
    }
}
