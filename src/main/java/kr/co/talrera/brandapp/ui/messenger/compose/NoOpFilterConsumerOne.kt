/*
 * Accepts a MessengerFilter from the network repository package and ignores it, as a default
 * filter callback.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.network.repository.MessengerFilter

private object NoOpFilterConsumerOne : (MessengerFilter) -> Unit {

    override fun invoke(value: MessengerFilter) = Unit
}
