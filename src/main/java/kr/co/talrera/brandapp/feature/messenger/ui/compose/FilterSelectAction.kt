/*
 * Wraps the view model's filter setter in a function value that takes a MessengerFilter, so it can
 * be passed around as a callback.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter

/**
 * 쪽지함 필터 선택
 */
private class FilterSelectAction(private val model: MessengerViewModel) : (MessengerFilter) -> Unit {
    override fun invoke(filter: MessengerFilter) {
        model.setFilterSelectedState(filter)
    }
}
