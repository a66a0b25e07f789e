package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.runtime.MutableState

import io.reactivex.rxjava3.functions.Consumer

// Moves the shown notice to the next one on each tick, wrapping around the list.
internal class RollingNoticeTicker(
    private val list: List<*>,
    private val state: MutableState<Int>,
) : Consumer<Long> {
    override fun accept(t: Long) {
        // The next index is tick plus one modulo the list size, so with three notices ticks 0, 1,
        // 2 give 1, 2, 0; an empty list pins the index at 0.
        state.value = if (list.isNotEmpty()) ((t + 1) % list.size).toInt() else 0
    }
}
