/*
 * Exposes an Activity's ViewModelStore as a zero-argument function, for APIs that take a store
 * producer.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class DefaultViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * The store is read from the Activity on each call, not cached.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
