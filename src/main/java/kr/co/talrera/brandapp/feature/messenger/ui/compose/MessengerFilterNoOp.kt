/*
 * A singleton filter callback that accepts any MessengerFilter, ignores it, and returns Unit.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter

private object MessengerFilterNoOp : (MessengerFilter) -> Unit {
    override fun invoke(filter: MessengerFilter) = Unit
}
