/*
 * A no-argument callback that asks the view model for more messenger rooms through
 * getMoreMessengerRoom.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

/**
 * 쪽지리스트 더 불러오기
 */
private class LoadMoreRoomsAction(private val model: MessengerViewModel) : () -> Unit {

    override fun invoke() {
        model.getMoreMessengerRoom()
    }
}
