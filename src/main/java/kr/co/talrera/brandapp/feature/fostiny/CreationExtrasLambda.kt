/*
 * Supplies CreationExtras for creating a ViewModel: the given producer's result when it yields
 * one, otherwise the activity's default creation extras.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val function: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = function?.invoke()
        return extrasProducer ?: activity.defaultViewModelCreationExtras
    }
}
