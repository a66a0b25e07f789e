/*
 * Suspends while scrolling instantly to the scroll state's current maximum offset.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToBottom(state: ScrollState) {
    state.scrollTo(state.maxValue)
}
