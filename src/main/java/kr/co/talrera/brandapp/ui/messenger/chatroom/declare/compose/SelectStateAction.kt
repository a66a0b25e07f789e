/*
 * Selection callback that passes each chosen index straight to the view model's setSelectedState,
 * with no checks.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare.DeclareViewModel

internal class SelectStateAction(
    private val model: DeclareViewModel
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        model.setSelectedState(idx)
    }
}
