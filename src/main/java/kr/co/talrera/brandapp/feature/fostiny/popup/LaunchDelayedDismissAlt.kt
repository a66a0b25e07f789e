/*
 * Cancels any Job stored in FostinyPopup.job, then launches a Dispatchers.Main coroutine that runs
 * delayedDismissTaskAlt and saves it as the new job.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchDelayedDismissAlt(private val delayMillis: Long, private val onDismiss: (() -> Unit)?) :
    (Dialog) -> Unit {
    override fun invoke(defaultAlert: Dialog) {
        // 이전 jobs 취소
        FostinyPopup.job?.cancel()
        // The main dispatcher keeps dismiss and onDismiss on the UI thread.
        FostinyPopup.job =
            CoroutineScope(Dispatchers.Main).launch {
                delayedDismissTaskAlt(delayMillis, defaultAlert, onDismiss)
            }
    }
}
