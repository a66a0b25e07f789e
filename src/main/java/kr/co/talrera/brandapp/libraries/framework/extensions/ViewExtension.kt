/*
 * Extension helpers for inflating layouts, switching view visibility, changing margins and
 * suspending until a view's next layout pass. Each helper stands alone and shares no state with
 * the others.
 */
package kr.co.talrera.brandapp.libraries.framework.extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int
): View {
    // Passing attachToRoot as false gives the new view this parent's layout params without adding
    // it to the parent, so the caller must add it.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A null argument keeps that side's current margin. Start and end are written to the left and
 * right margins. Nothing happens when layoutParams is not MarginLayoutParams.
 */
fun View.updateMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null,
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
        params.setMargins(
            start ?: params.leftMargin,
            top ?: params.topMargin,
            end ?: params.rightMargin,
            bottom ?: params.bottomMargin
        )
    }
}

/**
 * Resumes once, on the next layout change. The listener removes itself first so later layouts
 * cannot resume again. Cancellation also removes it.
 */
suspend fun View.awaitNextLayout() = suspendCancellableCoroutine<Unit> { cont ->
    var onLayoutChangeListener: View.OnLayoutChangeListener? = null
    onLayoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
        v?.removeOnLayoutChangeListener(onLayoutChangeListener)
        cont.resume(Unit)
    }

    cont.invokeOnCancellation {
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    addOnLayoutChangeListener(onLayoutChangeListener)
}
