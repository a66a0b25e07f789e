/*
 * A single shared filter callback that accepts any MessengerFilter and does nothing.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter

/**
 * 쪽지함 필터 선택
 */
private object NoOpFilterAction : (MessengerFilter) -> Unit {
    override fun invoke(filter: MessengerFilter) {}
}
