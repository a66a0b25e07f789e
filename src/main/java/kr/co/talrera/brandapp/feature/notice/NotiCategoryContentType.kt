package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterCategory

// Maps a category index to its lazy-list content type.
class NotiCategoryContentType(
    private val contentTypeOf: (Any?) -> Any?,
    private val categories: List<NotiCenterCategory>,
) : (Int) -> Any? {
    /**
     * Index must be within categories; the result may be null, meaning no distinct type.
     */
    override fun invoke(index: Int): Any? = contentTypeOf(categories[index])
}
