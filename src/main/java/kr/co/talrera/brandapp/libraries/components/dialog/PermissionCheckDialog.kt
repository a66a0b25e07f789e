/*
 * Shows the permission notice with no title and no way to cancel it. The OK view hands the dialog
 * to the listener, which decides what happens next, including whether to dismiss it.
 */
package kr.co.talrera.brandapp.libraries.components.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import kr.co.talrera.brandapp.libraries.components.databinding.DialogPermissionCheckBinding

/**
 * 앱 시작 시 접근 권한 안내 다이얼로그. 확인을 누르면 listener 가 권한 요청을 이어간다.
 */
class PermissionCheckDialog(
    context: Context,
    private val listener: OnPermissionCheckDialogListener
) : Dialog(context) {

    interface OnPermissionCheckDialogListener {
        fun onPermissionOK(dialog: PermissionCheckDialog)
    }

    /**
     * Declared before the init block, so the binding already exists when init uses it.
     */
    private val binding = DialogPermissionCheckBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
        binding.mPermissionDialogOkView.setOnClickListener { listener.onPermissionOK(this) }
    }
}
