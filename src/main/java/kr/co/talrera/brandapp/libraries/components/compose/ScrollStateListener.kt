/*
 * Turns a lazy list's scroll position into top and bottom flags and fires callbacks when they
 * change. scrollStateListener compares the derived pair with the pair stored from its previous
 * composition, then stores the new one.
 */
package kr.co.talrera.brandapp.libraries.components.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun LazyListState.isFirstItemVisible(): Boolean {
    return this.firstVisibleItemIndex == 0
}

/**
 * False for an empty list, since no item is laid out; true once the last index is at least partly
 * visible.
 */
fun LazyListState.isLastItemVisible(): Boolean {
    val lastVisibleItem = this.layoutInfo.visibleItemsInfo.lastOrNull()
    return lastVisibleItem != null && lastVisibleItem.index == this.layoutInfo.totalItemsCount - 1
}

@Composable
fun rememberScrollContext(listState: LazyListState): ScrollContext {
    return remember {
        derivedStateOf {
            ScrollContext(
                listState.isFirstItemVisible(),
                listState.isLastItemVisible(),
            )
        }
    }.value
}

@Composable
fun scrollStateListener(
    listState: LazyListState,
    onTopChanged: (Boolean) -> Unit = {},
    onBottomReached: () -> Unit = {},
) {
    val scrollContext = rememberScrollContext(listState)
    val endReached = remember { mutableStateOf(ScrollContext(false, false)) }

    // 스크롤 위치 변화 감지
    if (scrollContext.isBottom && !endReached.value.isBottom) {
        onBottomReached()
    }
    // The stored pair starts as false, so a list that opens at its top reports onTopChanged(true)
    // on first composition.
    if (scrollContext.isTop != endReached.value.isTop) {
        onTopChanged(scrollContext.isTop)
    }
    // 최종 스크롤 상태를 업데이트
    endReached.value = endReached.value.copy(
        scrollContext.isTop,
        scrollContext.isBottom
    )
}
