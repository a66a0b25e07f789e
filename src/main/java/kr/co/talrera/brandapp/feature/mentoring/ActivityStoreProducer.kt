/*
 * Each call returns the activity's ViewModelStore, for use where a store-producer lambda is
 * expected.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
