/*
 * Returns the activity's default ViewModelProvider.Factory. The factory is read each time invoke
 * runs, not at construction.
 */
package kr.co.talrera.brandapp.ui.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
