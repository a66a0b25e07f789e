/*
 * A touch handler returning false for any MotionEvent, so no event is consumed here.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import android.view.MotionEvent

private object TouchNotConsumed2 : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean = false
}
