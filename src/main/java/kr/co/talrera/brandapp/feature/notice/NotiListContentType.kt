package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

// Maps a notification index to its lazy-list content type.
class NotiListContentType(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<NotiCenterListItemModel>,
) : (Int) -> Any? {
    /**
     * Index must be within items; a null result means no distinct type.
     */
    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
