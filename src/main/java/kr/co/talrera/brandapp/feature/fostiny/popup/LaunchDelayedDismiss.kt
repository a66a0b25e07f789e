/*
 * Schedules dismissal of the given dialog after delayMillis on the main dispatcher, first
 * cancelling any earlier Job held in FostinyPopup.job.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchDelayedDismiss(private val delayMillis: Long, private val onDismiss: (() -> Unit)?) :
    (Dialog) -> Unit {
    override fun invoke(defaultAlert: Dialog) {
        // 이전 jobs 취소
        FostinyPopup.job?.cancel()
        // The new Job is stored so a later schedule or click can cancel it.
        FostinyPopup.job =
            CoroutineScope(Dispatchers.Main).launch {
                delayedDismissTask(delayMillis, defaultAlert, onDismiss)
            }
    }
}
