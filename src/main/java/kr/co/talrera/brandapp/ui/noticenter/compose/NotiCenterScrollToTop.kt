/*
 * Suspends until the lazy list jumps, without animation, to its first item at offset zero.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.foundation.lazy.LazyListState

private suspend fun NotiCenterScrollToTop(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}
