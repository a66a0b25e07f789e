/*
 * A touch handler that returns false for every MotionEvent, leaving each event unconsumed.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import android.view.MotionEvent

private object TouchNotConsumed : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean = false
}
