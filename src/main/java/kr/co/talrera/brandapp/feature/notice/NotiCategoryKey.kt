package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterCategory

// Maps a category index to its lazy-list key.
class NotiCategoryKey(
    private val keyOf: (Any?) -> Any,
    private val categories: List<NotiCenterCategory>,
) : (Int) -> Any {
    /**
     * Index must be within categories, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = keyOf(categories[index])
}
