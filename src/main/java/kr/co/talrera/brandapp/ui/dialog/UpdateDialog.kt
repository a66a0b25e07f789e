/*
 * Builds an update or server-check notice from an UpdateResponseModel: the update type decides
 * which buttons and views are shown and the default message, and every button is routed to the
 * OnDialogClickListener. The dialog cannot be cancelled, so it closes only if the listener
 * dismisses it. "Do next" can also record the latest version as one not to show again.
 */
package kr.co.talrera.brandapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.databinding.DialogUpdateBinding
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel

/**
 * 업데이트 / 서버 점검 안내 다이얼로그 (update_type: basic, critical, reinstall, server)
 */
class UpdateDialog(
    val mContext: Context,
    response: UpdateResponseModel,
    private val listener: OnDialogClickListener
) : Dialog(mContext) {

    interface OnDialogClickListener {
        fun onDoNextClick(dialog: UpdateDialog)
        fun onOkClick(dialog: UpdateDialog)
        fun onUpDateClick(dialog: UpdateDialog, storeUrl: String)
    }

    /**
     * Created on first use, which happens only when "do next" is pressed while the checkbox is
     * ticked.
     */
    private val prefDefault by lazy(PrefDefaultProvider(mContext))

    private val binding = DialogUpdateBinding.inflate(LayoutInflater.from(mContext))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)

        val data = response.data
        // A null or empty downUrl falls back to this app's Play Store address.
        val storeUrl = data.downUrl.takeUnless { it.isNullOrEmpty() } ?: OsUtil.getGooglePlayStoreAddress(mContext)
        // "critical" and any unknown type go to the else branch, which shows the update and OK
        // buttons; each branch returns the string resource used when the server sends no text.
        val message = when (data.updateType) {
            "basic" -> {
                binding.mBasicLayout.visibility = View.VISIBLE
                // The do-not-show checkbox appears only for the basic type.
                binding.mNotShowCheckBox.visibility = View.VISIBLE
                R.string.dialog_basic
            }
            "reinstall" -> {
                binding.mReinstallBtn.visibility = View.VISIBLE
                binding.mOkBtn.visibility = View.VISIBLE
                R.string.dialog_reinstall
            }
            "server" -> {
                binding.mTitleView.setText(R.string.dialog_title_server_check)
                binding.mServerCheckDateView.visibility = View.VISIBLE
                // A null date is formatted as an empty string.
                binding.mServerCheckDateView.text = mContext.getString(R.string.dialog_server_check_date, data.serverCheckDate.orEmpty())
                binding.mOkBtn.visibility = View.VISIBLE
                R.string.dialog_server_check
            }
            else -> {
                binding.mUpdateBtn.visibility = View.VISIBLE
                binding.mOkBtn.visibility = View.VISIBLE
                R.string.dialog_critical
            }
        }
        // 서버가 보낸 문구가 있으면 그 문구를 쓴다
        binding.mMsgView.text = data.noti.takeUnless { it.isNullOrEmpty() } ?: response.msg.takeUnless { it.isNullOrEmpty() } ?: mContext.getString(message)

        binding.mDoNextBtn.setOnClickListener {
            // 이 버전 다시 보지 않기
            if (binding.mNotShowCheckBox.isChecked) prefDefault.doNotShowVersion = data.latestVersion.orEmpty()
            listener.onDoNextClick(this)
        }
        binding.mOkBtn.setOnClickListener { listener.onOkClick(this) }
        // All three update buttons share this listener and the same storeUrl; e.g. with an empty
        // downUrl, every one of them passes the Play Store address.
        val update = View.OnClickListener { listener.onUpDateClick(this, storeUrl) }
        binding.mBasicUpdateBtn.setOnClickListener(update)
        binding.mUpdateBtn.setOnClickListener(update)
        binding.mReinstallBtn.setOnClickListener(update)
    }
}
