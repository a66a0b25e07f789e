package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

// Maps a notification index to its lazy-list key.
class NotiListKey(
    private val keyOf: (Any?) -> Any,
    private val items: List<NotiCenterListItemModel>,
) : (Int) -> Any {
    /**
     * Index must be within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = keyOf(items[index])
}
