/*
 * Exposes an activity's ViewModelStore as a function value, looked up each time it is invoked.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
