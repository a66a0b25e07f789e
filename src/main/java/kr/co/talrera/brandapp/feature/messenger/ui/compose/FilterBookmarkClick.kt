/*
 * A click callback that sends the "msg_main_filter_bmk_btn" key to analytics, passes
 * MessengerFilter.Bookmark to the supplied selection callback, and then passes the captured
 * Boolean state and false to writeMutableFlag.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

private class FilterBookmarkClick(
    private val analytics: GAFabricAnalytics,
    private val onFilterSelected: (MessengerFilter) -> Unit,
    private val state: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        analytics.sendScreenMessenger("msg_main_filter_bmk_btn")
        onFilterSelected(MessengerFilter.Bookmark)
        // This runs last, so if the analytics call or the selection callback throws,
        // writeMutableFlag is never reached.
        writeMutableFlag(state, false)
    }
}
