/*
 * Click handler for the "all" filter option: it first logs its analytics event, then passes
 * MessengerFilter.All to the caller's callback, and finally sets the shared visibility state to
 * false to close the menu.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.App
import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter

private class FilterAllAction(
    private val onSelect: (MessengerFilter) -> Unit,
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        App.instance.gaFabricAnalytics.sendScreenMessenger("msg_main_filter_total_btn")
        onSelect(MessengerFilter.All)
        visibleState.value = false
    }
}
