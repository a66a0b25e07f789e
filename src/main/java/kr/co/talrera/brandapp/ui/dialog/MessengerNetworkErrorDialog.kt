/*
 * Non-cancelable network error dialog with a message, an optional close button and a retry button;
 * the caller supplies the actions through the listener setters.
 */
package kr.co.talrera.brandapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import kr.co.talrera.brandapp.libraries.components.R

/**
 * 네트워크 오류 시 재시도/닫기 다이얼로그
 */
class MessengerNetworkErrorDialog(context: Context) : Dialog(context) {

    private val messageText: TextView
    private val closeButton: View
    private val refreshButton: View

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_messenger_network_error)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close it, so it ends only through whatever the
        // retry or close listeners do.
        setCancelable(false)
        // !! throws during construction if the layout lacks any of these views.
        messageText = findViewById<TextView>(R.id.messageText)!!
        closeButton = findViewById<View>(R.id.closeButton)!!
        refreshButton = findViewById<View>(R.id.refreshButton)!!
    }

    /**
     * null 이면 기본 문구
     */
    fun setMessage(msg: String?) {
        messageText.text = msg ?: context.getString(R.string.dialog_messenger_network_error_msg)
    }

    fun setCloseable(closeable: Boolean) {
        // GONE rather than INVISIBLE, so the hidden close button takes no space in the layout.
        closeButton.visibility = if (closeable) View.VISIBLE else View.GONE
    }

    /**
     * Neither listener dismisses the dialog, so the given lambda must do that if it is needed;
     * each call replaces the previous listener.
     */
    fun setRetryListener(listener: () -> Unit) = refreshButton.setOnClickListener { listener() }

    fun setCloseListener(listener: () -> Unit) = closeButton.setOnClickListener { listener() }
}
