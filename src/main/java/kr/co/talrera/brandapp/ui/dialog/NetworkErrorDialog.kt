/*
 * Shows a modal network-error dialog whose buttons report back through the supplied
 * DialogInterface.OnClickListener instead of closing it themselves. The constructor flag decides
 * whether the report button and text field appear. On report, the field text is kept in message
 * before the listener runs. Tapping the title more than ten times shows a long toast with the
 * value from Device.getHashId.
 */
package kr.co.talrera.brandapp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import kr.co.talrera.brandapp.databinding.DialogNetworkErrorBinding
import kr.co.talrera.brandapp.util.Device

class NetworkErrorDialog(
    context: Context,
    shouldShowErrorReportForm: Boolean,
    val listener: DialogInterface.OnClickListener
) : Dialog(context) {
    /**
     * Built only on first use, which happens when the title-tap count passes ten.
     */
    private val prefDefault by lazy(PrefDefaultProvider(context))

    private val binding: DialogNetworkErrorBinding = DialogNetworkErrorBinding.inflate(LayoutInflater.from(context))

    var message: String = ""
    var titleTapCount: Int = 0

    init {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window?.let {
            val windowParams = WindowManager.LayoutParams().apply {
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // Fresh params replace the window attributes, and with dimAmount 0 the dim flag
                // leaves the background undimmed.
                dimAmount = 0f
            }
            it.attributes = windowParams
        }
        this.setCancelable(false)

        setContentView(binding.root)

        if (shouldShowErrorReportForm) {
            binding.reportButton.visibility = View.VISIBLE
            binding.editText.visibility = View.VISIBLE
            binding.reportButton.setOnClickListener(::onReportClick)
        } else {
            binding.reportButton.visibility = View.GONE
            binding.editText.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener(::onCloseClick)

        binding.titleText.setOnClickListener { onTitleClick(context, it) }
    }

    private fun onReportClick(view: View) {
        message = binding.editText.text.toString()
        // The listener tells report from close by the which argument: 1 here, and BUTTON_POSITIVE
        // (-1) for close.
        listener.onClick(this, 1)
    }

    private fun onCloseClick(view: View) {
        listener.onClick(this, DialogInterface.BUTTON_POSITIVE)
    }

    private fun onTitleClick(context: Context, view: View) {
        titleTapCount++
        if (titleTapCount > 10) {
            Toast.makeText(
                context,
                Device.getHashId(context,
                prefDefault),
                Toast.LENGTH_LONG
            ).show()
            titleTapCount = 0
        }
    }

    fun setButtonEnable(enable: Boolean) {
        binding.reportButton.isEnabled = enable
        binding.closeButton.isEnabled = enable
    }
}
