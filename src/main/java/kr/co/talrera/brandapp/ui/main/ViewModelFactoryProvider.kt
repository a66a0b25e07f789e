/*
 * Returns the activity's defaultViewModelProviderFactory, read at each invocation rather than at
 * construction.
 */
package kr.co.talrera.brandapp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
