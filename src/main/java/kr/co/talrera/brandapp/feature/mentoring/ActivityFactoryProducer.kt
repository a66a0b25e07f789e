/*
 * Each call returns the activity's default ViewModel factory, for use where a factory-producer
 * lambda is expected.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
