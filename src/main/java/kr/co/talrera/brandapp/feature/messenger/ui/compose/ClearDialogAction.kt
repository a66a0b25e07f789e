/*
 * A no-argument action that sets the shared dialog state back to MessengerDialogState.None.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.runtime.MutableState

/**
 * 다이얼로그 상태 초기화
 */
private class ClearDialogAction(private val state: MutableState<MessengerDialogState>): () -> Unit {
    override fun invoke() {
        state.value = MessengerDialogState.None
    }
}
