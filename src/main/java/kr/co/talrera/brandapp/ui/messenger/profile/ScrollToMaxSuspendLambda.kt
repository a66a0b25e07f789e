/*
 * Jumps to the end without animation, reading maxValue at the moment of the call.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import androidx.compose.foundation.ScrollState

internal suspend fun scrollToMax(scrollState: ScrollState) {
    scrollState.scrollTo(scrollState.maxValue)
}
