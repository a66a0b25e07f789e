/*
 * Returns the activity's ViewModelStore, read each time invoke runs rather than at construction.
 */
package kr.co.talrera.brandapp.ui.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
