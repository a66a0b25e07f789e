/*
 * Jumps a lazy list to its first item at zero offset, without animation, as a suspend lambda with
 * a CoroutineScope receiver.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * 쪽지리스트 맨위로 스크롤
 */
private class ScrollToTopAction(private val state: LazyListState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(0, 0)
    }
}
