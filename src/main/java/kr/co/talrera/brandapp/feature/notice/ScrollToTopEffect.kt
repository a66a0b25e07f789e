/*
 * Suspending block that moves the given LazyListState to the first item with zero offset. It jumps
 * there directly instead of animating.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopEffect(
    private val state: LazyListState,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(
        p1: CoroutineScope,
    ) {
        state.scrollToItem(0, 0)
    }
}
