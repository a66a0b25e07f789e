/*
 * Runs a fingerprint authentication session and shows its progress in an icon and a status text
 * view, passing final outcomes to a Callback. Instances come only from FingerprintUiHelperBuilder;
 * the caller calls startListening to begin and stopListening to cancel. The mSelfCancelled flag,
 * set by stopListening, keeps the error caused by that cancellation from reaching the callback.
 * Failures and help messages show a warning for ERROR_TIMEOUT_MILLIS, after which
 * mResetErrorTextRunnable restores the hint. Success removes that pending reset, shows the success
 * state and calls onAuthenticated after SUCCESS_DELAY_MILLIS.
 */
package kr.co.talrera.brandapp.fingerprint

import android.annotation.TargetApi
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import javax.inject.Inject
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

@TargetApi(Build.VERSION_CODES.M)
class FingerprintUiHelper
private constructor(private val fingerprintManager: FingerprintManager, private val iconView: ImageView, private val errorTextView: TextView, private val callback: Callback) : FingerprintManager.AuthenticationCallback() {
    // Non-null only from a started session until stopListening, which uses it to tell whether
    // anything is running.
    private var cancellationSignal: CancellationSignal? = null

    @VisibleForTesting
    var mSelfCancelled:Boolean = false

    @VisibleForTesting
    var mResetErrorTextRunnable: Runnable = Runnable { resetHintView(this) }

    @get:TargetApi(Build.VERSION_CODES.M)
    val isFingerprintAuthAvailable: Boolean
        get() {
            var isAvailable = true
            try {
                // Both are required: hardware present and at least one enrolled fingerprint.
                if (!(fingerprintManager.isHardwareDetected &&
                                fingerprintManager.hasEnrolledFingerprints())) {
                    isAvailable = false
                }
            } catch (se: SecurityException) {
                DevLog.printStackTrace(se)
            }

            return isAvailable
        }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {

        DevLog.w("onAuthenticationError() err >> $errMsgId, $errString")

        // Cancelling through stopListening makes the platform report an error here, which is
        // dropped.
        if (mSelfCancelled) {
            return
        }

        // On lockout the message is shown for ERROR_TIMEOUT_MILLIS (1600 ms) before the callback
        // fires; every other error not caused by stopListening is passed on at once.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            showError(errString)
            iconView.postDelayed({ notifyError(this@FingerprintUiHelper, errMsgId) }, ERROR_TIMEOUT_MILLIS)
        } else {
            callback.onError(errMsgId)
        }


    }

    // A finger was read but did not match, so the warning is shown without calling the callback.
    override fun onAuthenticationFailed() {
        val errString = iconView.resources.getString(
                R.string.fingerprint_not_recognized)
        showError(errString)
    }

    // Help messages get the same warning display and timed reset as errors, with no callback.
    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        showError(helpString)
    }

    override fun onAuthenticationSucceeded(
            result: FingerprintManager.AuthenticationResult) {
        // Without this, a reset still pending from an earlier error would replace the success text
        // with the hint.
        errorTextView.removeCallbacks(mResetErrorTextRunnable)
        errorTextView.setTextColor(
                errorTextView.resources.getColor(R.color.success_color))
        errorTextView.text = errorTextView.resources.getString(R.string.fingerprint_success)
        iconView.setImageResource(R.drawable.ic_fingerprint_success)
        // Delaying onAuthenticated by 1300 ms keeps the success icon and text on screen before the
        // caller acts.
        iconView.postDelayed({ notifyAuthenticated(this@FingerprintUiHelper) }, SUCCESS_DELAY_MILLIS)
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun startListening(cryptoObject: FingerprintManager.CryptoObject?) {
        DevLog.d("[FingerprintUiHelper] startListening() ======================")
        // Returns before a signal is created, so a later stopListening does nothing.
        if (!isFingerprintAuthAvailable) {
            return
        }
        cancellationSignal = CancellationSignal()
        mSelfCancelled = false


        try{
            // Flags are 0 and no handler is given; a null cryptoObject means the result is not
            // tied to any key.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
            iconView.setImageResource(R.drawable.ic_fp_40px)
        }catch (se: SecurityException){
            DevLog.printStackTrace(se)
        }


    }

    fun stopListening() {
        DevLog.w("[FingerprintUiHelper] stopListening() ======================")
        // Calling it twice, or before a session started, does nothing.
        if (cancellationSignal != null) {
            mSelfCancelled = true
            cancellationSignal!!.cancel()
            cancellationSignal = null

        }
    }

    private fun showError(error: CharSequence) {
        iconView.setImageResource(R.drawable.ic_fingerprint_error)
        errorTextView.text = error
        errorTextView.setTextColor(
                errorTextView.resources.getColor(R.color.warning_color))
        // Removing first restarts the timer, so each new message stays for the full 1600 ms.
        errorTextView.removeCallbacks(mResetErrorTextRunnable)
        errorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS)
    }

    private fun resetHintView(fingerprintUiHelper: FingerprintUiHelper) {
        fingerprintUiHelper.errorTextView.setTextColor(
                fingerprintUiHelper.errorTextView.resources.getColor(R.color.hint_color))
        fingerprintUiHelper.errorTextView.text =
                fingerprintUiHelper.errorTextView.resources.getString(R.string.fingerprint_hint)
        fingerprintUiHelper.iconView.setImageResource(R.drawable.ic_fp_40px)
    }

    interface Callback {

        fun onAuthenticated()

        fun onError(errMsgId: Int)
    }

    // The only way to create a helper, since the outer constructor is private; it supplies the
    // injected FingerprintManager.
    class FingerprintUiHelperBuilder @Inject constructor(private val fingerprintManager: FingerprintManager) {

        fun build(icon: ImageView, errorTextView: TextView,
                  callback: Callback): FingerprintUiHelper {
            return FingerprintUiHelper(fingerprintManager, icon, errorTextView, callback)
        }

    }

    private fun notifyError(fingerprintUiHelper: FingerprintUiHelper, errMsgId:Int){
        fingerprintUiHelper.callback.onError(errMsgId)
    }

    private fun notifyAuthenticated(fingerprintUiHelper: FingerprintUiHelper){
        fingerprintUiHelper.callback.onAuthenticated()
    }

    companion object {

        @VisibleForTesting
        val ERROR_TIMEOUT_MILLIS: Long = 1600

        @VisibleForTesting
        val SUCCESS_DELAY_MILLIS: Long = 1300
    }
}
