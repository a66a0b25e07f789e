/*
 * Supplies CreationExtras for a ViewModel: the producer's result when a producer was given,
 * otherwise the activity's defaultViewModelCreationExtras.
 */
package kr.co.talrera.brandapp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
