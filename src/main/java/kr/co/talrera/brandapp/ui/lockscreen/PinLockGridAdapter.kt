/*
 * Feeds the lock-screen keypad grid: each cell inflates or rebinds a pin_lock_row view, shows the
 * button image from keyButtons and sets an accessibility label. areAllItemsEnabled, isEnabled and
 * getView all test the same "background" condition, so they must change together.
 */
package kr.co.talrera.brandapp.ui.lockscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import kr.co.talrera.brandapp.databinding.PinLockRowBinding
import kr.co.talrera.brandapp.models.remote.KeyBoardButtonModel

/**
 * 잠금 화면 키패드 (pin_lock_row 한 칸에 버튼 이미지 하나): 9 는 취소, 10 은 0, 11 은 삭제.
 * 백그라운드에서 올라온 잠금 화면(fromSource "background")은 닫을 수 없으므로 취소 칸을 내놓지 않는다.
 */
class PinLockGridAdapter(
    private val context: Context,
    private val keyButtons: List<KeyBoardButtonModel>,
    private val fromSource: String
) : BaseAdapter() {

    override fun getCount(): Int = keyButtons.size

    override fun getItem(position: Int): KeyBoardButtonModel = keyButtons[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun areAllItemsEnabled(): Boolean = fromSource != "background"

    /**
     * True for every cell except position 9 when fromSource is "background". For example, position
     * 9 with any other source is enabled, but with "background" the grid delivers no clicks for
     * it.
     */
    override fun isEnabled(position: Int): Boolean = position != 9 || fromSource != "background"

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rebinds convertView when the grid recycles one; otherwise it inflates a new row without
        // attaching it, as AdapterView requires.
        val binding = convertView?.let { PinLockRowBinding.bind(it) }
            ?: PinLockRowBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.ivPinLock.setImageResource(keyButtons[position].imageID)
        binding.ivPinLock.contentDescription = when (position) {
            9 -> "취소"
            11 -> "삭제"
            else -> keyButtons[position].num.toString()
        }
        // INVISIBLE rather than GONE keeps the hidden cell's space, so the other keys stay in
        // their grid positions.
        binding.root.visibility = if (isEnabled(position)) View.VISIBLE else View.INVISIBLE
        return binding.root
    }
}
