/*
 * Composable slot that takes a Float and has an empty body.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.runtime.Composable

val ChatRoomSlotLambdaThree: @Composable (Float) -> Unit = {
}
