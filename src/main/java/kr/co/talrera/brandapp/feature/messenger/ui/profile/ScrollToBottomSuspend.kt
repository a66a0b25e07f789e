/*
 * Suspends while jumping the scroll state to its maxValue, read at call time, without animation.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import androidx.compose.foundation.ScrollState

class ScrollToBottomSuspend(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.scrollTo(scrollState.maxValue)
    }
}
