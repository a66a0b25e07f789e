/*
 * General-purpose dialog with an optional title, a message and two buttons whose text and handlers
 * are fixed at construction.
 */
package kr.co.talrera.brandapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import kr.co.talrera.brandapp.databinding.DialogTwoButtonBinding

/**
 * 제목(없으면 숨김), 메시지, 버튼 두 개의 다이얼로그
 */
class TwoButtonDialog(
    context: Context,
    title: String?,
    msg: String,
    firstText: String,
    firstListener: (TwoButtonDialog) -> Unit,
    secondText: String,
    secondListener: (TwoButtonDialog) -> Unit,
    cancelable: Boolean
) : Dialog(context) {

    private val binding = DialogTwoButtonBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // Controls whether the back press and outside touches can close the dialog.
        setCancelable(cancelable)
        binding.titleTextView.text = title
        // Only a null title hides the title row; an empty string still shows it.
        binding.titleTextView.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.msgTextView.text = msg
        binding.firstButton.text = firstText
        // Each handler receives the dialog so it can dismiss it; a button click does not dismiss
        // the dialog by itself.
        binding.firstButton.setOnClickListener { firstListener(this) }
        binding.secondButton.text = secondText
        binding.secondButton.setOnClickListener { secondListener(this) }
    }
}
