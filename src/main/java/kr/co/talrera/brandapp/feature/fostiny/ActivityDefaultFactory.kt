/*
 * Function object returning the activity's default ViewModel factory, read at each call rather
 * than at construction.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
