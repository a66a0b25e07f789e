/*
 * Function object handing out the activity's ViewModelStore, so ViewModels resolved through it
 * share that store.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
