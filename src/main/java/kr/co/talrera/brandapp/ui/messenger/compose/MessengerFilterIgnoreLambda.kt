/*
 * Accepts a MessengerFilter from the network repository package and does nothing with it.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.network.repository.MessengerFilter

private object MessengerFilterIgnoreLambda : (MessengerFilter) -> Unit {
    override fun invoke(filter: MessengerFilter) {
        // Default handler: does nothing.
    }
}
