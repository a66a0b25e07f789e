/*
 * Returns the activity's viewModelStore, read at each invocation rather than at construction.
 */
package kr.co.talrera.brandapp.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
