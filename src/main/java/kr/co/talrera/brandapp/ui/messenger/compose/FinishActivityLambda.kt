/*
 * Finishes the wrapped activity when invoked; the as? cast makes the call do nothing if the
 * instance is not an Activity.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import android.app.Activity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

private class FinishActivityLambda(private val activity: BaseComposeActivity) : () -> Unit {
    override fun invoke() {
        (activity as? Activity)?.finish()
    }
}
