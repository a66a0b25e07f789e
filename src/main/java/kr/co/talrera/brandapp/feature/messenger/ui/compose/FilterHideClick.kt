/*
 * A click callback that sends "msg_main_filter_hide_btn" to analytics, passes MessengerFilter.Exit
 * to the selection callback, and then passes the captured state and false to writeMutableFlag, in
 * that order.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

private class FilterHideClick(
    private val analytics: GAFabricAnalytics,
    private val onFilterSelected: (MessengerFilter) -> Unit,
    private val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        analytics.sendScreenMessenger("msg_main_filter_hide_btn")
        onFilterSelected(MessengerFilter.Exit)
        writeMutableFlag(state, false)
    }
}
