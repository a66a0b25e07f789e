/*
 * Base for web-view activities that sort each resume into a hot or warm start for subclasses.
 * onCreate stores the saved state and launch intent, and the first onResume passes them to
 * onWarmStart when saved state exists and to onHotStart otherwise, then clears both. Later resumes
 * therefore call onHotStart(null), and onNewIntent calls onHotStart with the new intent.
 */
package kr.co.talrera.brandapp

import android.content.Intent
import android.os.Bundle

import kr.co.talrera.brandapp.di.entry.getAppStatusLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.AppStatusLogger
import kr.co.talrera.brandapp.webview.WebViewFragment

abstract class BaseWebViewActivity : BaseActivity() {

    private val appStatusLogger: AppStatusLogger by lazy { getAppStatusLogger(this) }

    private var savedInstanceState: Bundle? = null
    private var newIntent: Intent? = null

    /**
     * Reuses the first WebViewFragment already in the fragment manager. When forced, it clears the
     * manager's fragment list and returns a fresh instance.
     */
    protected fun makeWebViewFragment(forceMakeNewFragmentInstance: Boolean = false): WebViewFragment {
        val currentFragment = supportFragmentManager.fragments
            .filterIsInstance<WebViewFragment>()
            .firstOrNull()

        return if (forceMakeNewFragmentInstance) {
            supportFragmentManager.fragments.clear()
            WebViewFragment()
        } else {
            currentFragment ?: WebViewFragment()
        }
    }

    abstract fun onHotStart(newIntent: Intent?)

    abstract fun onWarmStart(newIntent: Intent?)

    abstract fun onWarmStartFinished()

    /**
     * Declared for subclasses; no code here calls it.
     */
    abstract fun rendererRecoverProcess()


    override fun onCreate(savedInstanceState: Bundle?) {
        DevLog.i("base onCreate >> savedInstanceState : $savedInstanceState")
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        newIntent = intent
    }

    /**
     * The status is recorded before the hot start runs, so the new intent bypasses the resume-time
     * choice.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        DevLog.i("base onNewIntent : $intent")
        appStatusLogger.setStatus("MainActivity onNewIntent")
        onHotStart(intent)
    }

    override fun onResume() {
        super.onResume()
        DevLog.i("base onResume >> savedInstanceState: $savedInstanceState \n newIntent : $newIntent \n intent : $intent")

        // Saved state being present is the only test for a warm start.
        with(savedInstanceState) {
            if (this == null) {
                onHotStart(newIntent)
            } else {
                onWarmStart(newIntent)
            }
        }
        // Clearing both fields makes the warm or hot choice happen once per onCreate.
        savedInstanceState = null
        newIntent = null
    }

    override fun onStart() {
        DevLog.i("base onStart")
        super.onStart()
    }
}
