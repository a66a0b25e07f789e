package kr.co.talrera.brandapp.ui.lockscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import kr.co.talrera.brandapp.databinding.PinLockRowBinding
import kr.co.talrera.brandapp.models.remote.KeyBoardButtonModel

/** 잠금 화면 키패드 (pin_lock_row 한 칸에 버튼 이미지 하나). */
class PinLockGridAdapter(
    private val context: Context,
    private val keyButtons: List<KeyBoardButtonModel>,
    private val fromSource: String
) : BaseAdapter() {

    override fun getCount(): Int = keyButtons.size

    override fun getItem(position: Int): KeyBoardButtonModel = keyButtons[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = convertView?.let { PinLockRowBinding.bind(it) }
            ?: PinLockRowBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.ivPinLock.setImageResource(keyButtons[position].imageID)
        return binding.root
    }
}
