/*
 * Turns an optional CreationExtras producer plus an Activity into one callable source of extras.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The producer is re-invoked on every call, and the Activity defaults are used only when no
     * producer exists.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
