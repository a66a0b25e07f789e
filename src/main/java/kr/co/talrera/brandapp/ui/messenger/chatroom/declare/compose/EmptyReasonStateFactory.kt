/*
 * Creates a new MutableState holding an empty string on each call, so no two callers share it.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object EmptyReasonStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
