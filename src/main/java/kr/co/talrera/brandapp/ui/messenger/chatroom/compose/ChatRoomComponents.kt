/*
 * Builds a left-swipe gesture for a row, plus fixed callbacks, as function objects.
 * HorizontalDragModifier passes three handlers to detectHorizontalDragGestures: one runs the given
 * start callback, one moves the offset on each drag step, and one snaps it when the drag ends. The
 * step and end handlers share one MutableState<Float>, and OffsetFromState turns that value into
 * an IntOffset. The remaining objects are no-op consumers and callbacks, a scroll-to-top action
 * and a factory for a new String state.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kotlin.math.roundToInt

// 가로 오프셋 상태를 IntOffset(x, 0)으로 변환
private class OffsetFromState(private val offsetState: State<Float>) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        // The value is rounded to the nearest pixel and y stays 0, so only horizontal movement
        // shows; for example, -12.6 becomes x = -13.
        val x = offsetState.readFloatFromState().roundToInt()
        return IntOffset(x = x, y = 0)
    }
}

// 아무 동작도 하지 않는 콜백
private object NoOpAction : () -> Unit {
    override fun invoke() {}
}

// 드래그 시작 시 전달받은 콜백 호출
private class DragStartAction(private val onDragStart: () -> Unit) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onDragStart()
    }
}

// 드래그 종료 시 오프셋이 maxOffset 이하이면 maxOffset, 아니면 0으로 설정
private class DragEndAction(
    private val maxOffset: Float,
    private val offsetState: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        // The offset snaps to one of two resting points. With maxOffset -120, an offset of -150
        // passes the threshold and becomes -120, while -50 returns to 0.
        offsetState.writeFloatState(
            if (offsetState.readFloatState() <= maxOffset) maxOffset else 0f
        )
    }
}

// 왼쪽으로 드래그할 때만 오프셋을 갱신하고 이벤트를 소비
private class HorizontalDragHandler(
    private val offsetState: MutableState<Float>,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Only leftward (negative) deltas are handled, so rightward steps leave the offset alone
        // and are not consumed.
        if (dragAmount < 0) {
            val newOffset = Offset(offsetState.readFloatState(), 0f) +
                    Offset(dragAmount, 0f)
            // A result at or right of zero is dropped without consuming the event. For example,
            // offset -30 with drag -10 gives -40, which is stored.
            if (newOffset.x >= 0) return
            change.consume()
            offsetState.writeFloatState(newOffset.x)
        }
    }
}

// 가로 드래그 제스처 감지
private class HorizontalDragModifier(
    private val onDragStart: () -> Unit,
    private val maxOffset: Float,
    private val offsetState: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // All three handlers are created from the same offsetState, so each step and the final
        // snap update one value.
        detectHorizontalDragGestures(
            onDragStart = DragStartAction(onDragStart),
            onDragEnd = DragEndAction(maxOffset, offsetState),
            onHorizontalDrag = HorizontalDragHandler(offsetState),
        )
    }
}

private object NoOpMessageConsumer : (GetMessageResponse.Data.Message) -> Unit {
    override fun invoke(p1: GetMessageResponse.Data.Message) {}
}

private object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {}
}

// 목록을 맨 위로 스크롤
private class ScrollToTopAction(
    private val listState: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Jumps to the first item at scroll offset 0 without animation.
        listState.scrollToItem(0, 0)
    }
}

private object NoOpFocusListener : (FocusState) -> Unit {
    override fun invoke(p1: FocusState) {}
}

private object NoOpCallbackOne : () -> Unit {
    override fun invoke() {}
}

private object NoOpCallbackTwo : () -> Unit {
    override fun invoke() {}
}

private object NoOpCallbackThree : () -> Unit {
    override fun invoke() {}
}

// 빈 문자열 상태 생성
private object EmptyStringStateFactory : () -> MutableState<String> {
    /**
     * Each call returns a new state object.
     */
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
