/*
 * Loading overlay: a FrameLayout with a centered ProgressBar that starts hidden, is shown above
 * its siblings by show and is hidden again by dismiss.
 */
package kr.co.talrera.brandapp.ui.dialog

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * 화면 위에 덮는 로딩 표시(표시 중에는 아래 화면의 터치를 막는다)
 */
class CustomProgressView(context: Context) : FrameLayout(context) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Because it is clickable it consumes touches, so the views beneath it receive none while
        // it is visible.
        isClickable = true
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
        // Raises it above its siblings in the parent so that it covers them.
        bringToFront()
    }

    fun dismiss() {
        visibility = GONE
    }
}
