/*
 * Returns the activity's ViewModelStore on each invocation, the same store that
 * ActivityStoreProvider yields.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
