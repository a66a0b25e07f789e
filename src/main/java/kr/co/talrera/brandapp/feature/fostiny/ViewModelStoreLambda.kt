/*
 * Supplies the activity's ViewModelStore on each call, so ViewModels are kept in that activity's
 * store.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
