/*
 * Pointer-input handler that suspends while it watches for taps and hides the keyboard on each tap
 * through HideKeyboardOnTapAction.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal suspend fun PointerInputScope.tapDismissKeyboard(controller: SoftwareKeyboardController?) = detectTapGestures(onTap = HideKeyboardOnTapAction(controller))
