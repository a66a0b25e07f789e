/*
 * Jumps the LazyListState to item 0 at offset 0 with scrollToItem, which moves instantly rather
 * than animating.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

private class ScrollToTopSuspendLambda(
    private val state: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(0, 0)
    }
}
