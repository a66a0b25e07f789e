/*
 * Supplies CreationExtras for view model creation. It uses the given producer when one is passed,
 * and otherwise falls back to the activity's default extras.
 */
package kr.co.talrera.brandapp.ui.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
