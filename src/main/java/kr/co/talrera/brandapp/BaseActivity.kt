/*
 * Base screen that, in onCreate, hides the action bar, creates one shared network-error dialog and
 * attaches a progress view over the whole window. The retry helpers reuse that one dialog instance
 * on every call. The dp/px helpers scale by the screen density. Subscriptions kept in
 * compositeDisposable are disposed when the activity is destroyed. The two lateinit fields exist
 * only once onCreate has run, so a subclass must call super.onCreate before using them.
 */
package kr.co.talrera.brandapp

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.talrera.brandapp.ui.dialog.CustomProgressView
import kr.co.talrera.brandapp.ui.dialog.MessengerNetworkErrorDialog

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading this field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customProgressView: CustomProgressView
    lateinit var networkErrorDialog: MessengerNetworkErrorDialog

    /**
     * CompositeDisposable
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * Retry Dialog
     */
    fun callRetryClosedDialog(
        msg: String?,
        closeable: Boolean = true,
        retryCaller: () -> Unit,
        closed: () -> Unit
    ) {
        // Each call overwrites the message, the closeable flag and both listeners on the shared
        // dialog. Each listener dismisses the dialog before it runs the caller's callback.
        networkErrorDialog.setMessage(msg)
        networkErrorDialog.setCloseable(closeable)
        networkErrorDialog.setRetryListener {
            networkErrorDialog.dismiss()
            retryCaller()
        }
        networkErrorDialog.setCloseListener {
            networkErrorDialog.dismiss()
            closed()
        }
        networkErrorDialog.show()
    }

    /**
     * Retry Dialog
     */
    fun callRetryDialog(
        msg: String?,
        retryCaller: () -> Unit
    ) {
        // Sets only the message and the retry listener on the shared dialog before showing it.
        networkErrorDialog.setMessage(msg)
        networkErrorDialog.setRetryListener {
            networkErrorDialog.dismiss()
            retryCaller()
        }
        networkErrorDialog.show()
    }

    /**
     * dp to px
     */
    fun dpToPx(dp: Int): Int {
        val metrics = resources.displayMetrics
        // For example, at density 2.75, dp 10 gives 27.5, and toInt truncates that to 27.
        val px = dp * metrics.density
        return px.toInt()
    }

    /**
     * dp to px
     */
    fun dpToPx(dp: Float): Float {
        val metrics = resources.displayMetrics
        return dp * metrics.density
    }

    /**
     * px to dp
     */
    fun pxToDp(px: Float): Float {
        val metrics = resources.displayMetrics
        // Inverse of the Float dpToPx: at density 2.0, px 30 gives 15.0.
        return px / metrics.density
    }

    /**
     * action bar hide
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // The dialog is created here so it is ready to show. The progress view is added to the
        // decor view so it can sit above the activity's content.
        networkErrorDialog = MessengerNetworkErrorDialog(this)
        networkErrorDialog.create()
        customProgressView = CustomProgressView(this)
        val rootView = this.window.decorView
        (rootView as ViewGroup).addView(customProgressView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A disposed CompositeDisposable cannot be reused, and anything added to it afterwards is
        // disposed immediately.
        compositeDisposable.dispose()
    }

    // Orientation requests are ignored on API 26.
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }
}
