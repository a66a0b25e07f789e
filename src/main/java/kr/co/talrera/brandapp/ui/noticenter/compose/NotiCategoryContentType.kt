/*
 * Maps a list index to a content type: it looks up the item at that index and passes it to
 * contentTypeSelector.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

class NotiCategoryContentType(
  private val contentTypeSelector: (Any?) -> Any?,
  private val items: List<Any?>,
) {
  operator fun invoke(index: Int): Any? {
    val item = items[index]
    return contentTypeSelector(item)
  }
}
