/*
 * Wraps Dialog around the dialog_alert layout. init sets up the window and caches the four views
 * once, and every setter afterwards writes straight into those cached views. Button clicks reach
 * only the listeners passed in, so dismissing the dialog is up to those listeners.
 */
package kr.co.talrera.brandapp.libraries.components.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import kr.co.talrera.brandapp.libraries.components.R

/**
 * 제목, 메시지, 확인/취소 버튼의 알림 다이얼로그
 */
open class CustomAlertDialog(context: Context) : Dialog(context) {

    private val titleText: TextView
    private val messageText: TextView
    private val confirmButton: TextView
    private val cancelButton: TextView

    init {
        // Window features must be requested before setContentView; Android throws if the order is
        // swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_alert)
        // Replaces the window's default background with a transparent one, so only what the layout
        // itself draws is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each !! turns a missing view id into a NullPointerException while the dialog is being
        // constructed.
        titleText = findViewById<TextView>(R.id.titleText)!!
        messageText = findViewById<TextView>(R.id.messageText)!!
        confirmButton = findViewById<TextView>(R.id.confirmButton)!!
        cancelButton = findViewById<TextView>(R.id.cancelButton)!!
    }

    fun setCloseable(closeable: Boolean) = setCancelable(closeable)

    fun setTitleText(text: String) {
        titleText.text = text
        titleText.visibility = View.VISIBLE
    }

    fun setTitleTextSize(size: Float) {
        titleText.textSize = size
    }

    fun setMessageText(text: String) {
        messageText.text = text
    }

    fun setConfirmText(text: String) {
        confirmButton.text = text
    }

    /**
     * 확인 버튼만 노출
     */
    fun setOnlyConfirmText(text: String) {
        setConfirmText(text)
        // Hides the cancel button; a later setCancelText makes it visible again.
        cancelButton.visibility = View.GONE
    }

    fun setCancelText(text: String) {
        cancelButton.text = text
        cancelButton.visibility = View.VISIBLE
    }

    fun setConfirmListener(listener: () -> Unit) = confirmButton.setOnClickListener { listener() }

    fun setCancelListener(listener: () -> Unit) = cancelButton.setOnClickListener { listener() }
}
