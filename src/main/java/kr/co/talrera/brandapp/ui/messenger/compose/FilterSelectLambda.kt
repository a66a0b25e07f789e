/*
 * Passes each MessengerFilter it receives straight to MessengerViewModel.setFilterSelectedState,
 * unchanged and without checks of its own.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

private class FilterSelectLambda(private val model: MessengerViewModel) : (MessengerFilter) -> Unit {
    override fun invoke(filter: MessengerFilter) {
        model.setFilterSelectedState(filter)
    }
}
