/*
 * Holds two flags for whether a scroll position is at its top or bottom.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

data class ScrollContext(
    val isTop: Boolean,
    val isBottom: Boolean
)
